/*
 * Holds the external storage root and app folder name that StorageUtils joins, and turns
 * milliseconds into minutes and seconds.
 */
package unnamed;

import android.os.Environment;

import java.util.Locale;

public class GifUtils {
    public static String rootPath = Environment.getExternalStorageDirectory().getPath();
    public static String appFolder = "/GIF Maker";

    // Milliseconds as "mm:ss".
    public static String formatDuration(int millis) {
        // Integer division drops the remainder: 61500 ms gives 61 s, which formats as 01:01.
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
