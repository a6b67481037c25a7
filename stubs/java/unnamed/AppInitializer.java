// Stand-in for the start-up SDK that the tap-to-start screen starts: there is nothing to start here.
package unnamed;

import android.content.Context;

public class AppInitializer {

    public static AppInitializer with(Context context) {
        return new AppInitializer();
    }

    public void start() {
    }
}
