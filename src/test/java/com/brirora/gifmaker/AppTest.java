/*
 * Base class for the app's Robolectric tests. Before each test it points external storage at a
 * single temporary folder shared by the whole run, makes AsyncTask work run inline, restarts the
 * ad service stub, and clears both its reports and the held bottom ads. Subclasses drive
 * activities and call waitUntil to advance the paused main looper.
 */
package com.brirora.gifmaker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import adservice.AdService;

/** The device the app runs on in these tests: its storage, the ad service, AsyncTasks run at once. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Created once, when the class loads, so files written by one test, such as the clip from
     * makeVideo, stay available to later tests.
     */
    static final Path STORAGE = createStorage();

    @Before
    public void setUpDevice() throws IOException {
        ShadowEnvironment.setExternalStorageDirectory(STORAGE);
        // Running each task through Runnable::run completes doInBackground inside the execute
        // call, not on a pool thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AdService.start("stubs/server/adservice");
        // Without clearing, reports from earlier tests would be counted by this test's assertions,
        // since the list is static.
        AdService.reports.clear();
        GIFTapToStart_Activity.AdData.setBottomAds(new ArrayList<>());
    }

    static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lets the main looper run, 100 ms at a time, until the condition holds or 10 s have passed. */
    static boolean waitUntil(BooleanSupplier condition) {
        // At most 100 steps of 100 ms, so a condition that never holds uses 10 s of simulated
        // looper time rather than real time.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return condition.getAsBoolean();
    }

    /** A one-second video made by the host's ffmpeg. */
    static File makeVideo() throws Exception {
        File video = STORAGE.resolve("clip.mp4").toFile();
        // ffmpeg runs only once per run; later calls reuse the file already in shared storage.
        if (!video.exists()) {
            Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i",
                    "testsrc=duration=1:size=64x48:rate=10", "-pix_fmt", "yuv420p", video.getPath())
                    .inheritIO().start();
            ffmpeg.waitFor();
        }
        return video;
    }

    private static Path createStorage() {
        try {
            return Files.createTempDirectory("gifmaker-storage");
        } catch (IOException e) {
            // A static field initializer can't throw a checked exception, so the IOException is
            // wrapped in an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
