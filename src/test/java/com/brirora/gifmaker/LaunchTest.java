/*
 * Resolves the launcher activity from the package manager's launch intent rather than naming a
 * class, and builds it. It then advances the paused main looper to check that the splash starts
 * tap-to-start at 6 s, no earlier, and finishes itself.
 */
package com.brirora.gifmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does: the manifest's launcher activity, then the splash's 6 s. */
public class LaunchTest extends AppTest {

    @Test
    public void splashOpensTapToStartAfterSixSecondsAndCloses() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.brirora.gifmaker");
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        // At 5.9 s of simulated time nothing may have started; another 0.1 s reaches exactly 6 s,
        // and tap-to-start must then be the next started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertNull(nextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(GIFTapToStart_Activity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
