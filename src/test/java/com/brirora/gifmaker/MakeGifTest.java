/*
 * Tests the GIF-making flow under Robolectric: the start screen installing ffmpeg and creating the
 * app folder, the menu grid, the video list fed from a stub media store, the player's play button
 * and seek bar, conversion through the installed ffmpeg, and the list of saved GIFs.
 * MediaStoreProvider is registered under the media store authority before each test and returns
 * whatever cursor the test puts in its static field. All tests share the storage folder from
 * AppTest, so tests that write GIFs delete them at the end to keep later file counts correct.
 */
package com.brirora.gifmaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Environment;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.GifUtils;
import unnamed.SelectionState;
import unnamed.StorageUtils;

/** Install ffmpeg, the menus, the video list, the player, the conversion, the GIF list. */
public class MakeGifTest extends AppTest {
    /**
     * Same path as GifConverter's FFMPEG_PATH. The install test deletes it first so the start
     * screen has to write it again.
     */
    private static final File FFMPEG = new File("/data/data/com.brirora.gifmaker/ffmpeg");

    /** The device's media store, answering with the videos a test gives it. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself. Each test assigns the
         * cursor before starting a screen that queries it.
         */
        static MatrixCursor videos;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only a query for external video content gets the cursor; any other uri gets null.
            return MediaStore.Video.Media.EXTERNAL_CONTENT_URI.equals(uri) ? videos : null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void setUpMediaStore() {
        // Registering under MediaStore.AUTHORITY sends content resolver queries for media store
        // uris to this provider.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
    }

    private static GIFStartingActivity startScreen() {
        return Robolectric.buildActivity(GIFStartingActivity.class).setup().get();
    }

    private static ActivityController<GifActivity> player(File video) {
        // The path goes under "key", the same extra that VideoListAdapter sets when a row is
        // tapped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GifActivity.class).putExtra("key", video.getPath());
        return Robolectric.buildActivity(GifActivity.class, intent).setup();
    }

    private static String[] shownTexts(RecyclerView list, int textId) {
        // Waits until every item has a child view so each row's text can be read by index. If the
        // wait times out, only the rows laid out so far are returned.
        waitUntil(() -> list.getChildCount() == list.getAdapter().getItemCount());
        String[] texts = new String[list.getChildCount()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = ((TextView) list.getChildAt(i).findViewById(textId)).getText().toString();
        }
        return texts;
    }

    private static void assertStarted(Class<?> activity) {
        assertEquals(activity.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startScreenInstallsFfmpegAndOpensTheMenuOrMyVideos() {
        // Deleting the binary first ensures the test sees the start screen install it, not a copy
        // left by an earlier test.
        FFMPEG.delete();
        GIFStartingActivity start = startScreen();

        assertTrue(FFMPEG.isFile());
        assertTrue(FFMPEG.canExecute());
        assertTrue(new File(StorageUtils.appDirectory).isDirectory());
        // The request to scan the new folder is sent as a media scanner broadcast, which
        // Robolectric records.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(intent -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(intent.getAction())));

        start.findViewById(R.id.ivStart).performClick();
        assertStarted(GIFMainActivity.class);
        start.findViewById(R.id.ivMyVideo).performClick();
        assertStarted(GIFMyVideoActivity.class);
    }

    @Test
    public void menuShowsGifVideoAndOpensTheVideoList() {
        GridView grid = Robolectric.buildActivity(GIFMainActivity.class).setup().get().findViewById(R.id.gridEditItem);
        // The menu has a single entry, so cell 0 is the only cell to check.
        assertEquals(1, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("Gif Video", ((TextView) cell.findViewById(R.id.txtMenuTitle)).getText().toString());
        assertEquals(R.drawable.ic_video_gif, shadowOf(((ImageView) cell.findViewById(R.id.ivMenuIcon)).getDrawable()).getCreatedFromResId());

        // Seeding with -1 shows that the click itself writes 0.
        SelectionState.selectedIndex = -1;
        grid.performItemClick(cell, 0, 0);
        assertEquals(0, SelectionState.selectedIndex);
        assertStarted(GIFVideoListActivity.class);
    }

    @Test
    public void videoListShowsTheMediaStoresVideosOverTenBytes() throws Exception {
        File video = makeVideo();
        File tiny = STORAGE.resolve("tiny.mp4").toFile();
        // A ten-byte file must be skipped because the list keeps only files over ten bytes, so
        // Tiny never appears.
        Files.write(tiny.toPath(), new byte[10]);
        MatrixCursor media = new MatrixCursor(new String[] {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE});
        media.addRow(new Object[] {1, video.getPath(), "First"});
        media.addRow(new Object[] {2, tiny.getPath(), "Tiny"});
        // Two rows point at the same file under different titles, and both must show, so rows are
        // not merged by path.
        media.addRow(new Object[] {3, video.getPath(), "Second"});
        MediaStoreProvider.videos = media;

        GIFVideoListActivity screen = Robolectric.buildActivity(GIFVideoListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvImages);
        assertArrayEquals(new String[] {"First", "Second"}, shownTexts(list, R.id.txtVideoTitle));
        // a managed cursor is requeried when the screen restarts: none that was closed may be left managed
        assertTrue(shadowOf(screen).getManagedCursors().stream().noneMatch(Cursor::isClosed));

        // The second shown row is Second, whose path is the real clip.
        list.getChildAt(1).performClick();
        Intent play = nextStartedActivity();
        assertEquals(GifActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getPath(), play.getStringExtra("key"));
    }

    @Test
    public void videoListIsEmptyWithAnEmptyMediaStore() {
        MediaStoreProvider.videos = new MatrixCursor(new String[] {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE});

        RecyclerView list = Robolectric.buildActivity(GIFVideoListActivity.class).setup().get().findViewById(R.id.rvImages);
        // An empty cursor gives an adapter with zero items rather than a failure.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void playerTogglesPlaybackAndTheSeekBarFollowsIt() throws Exception {
        ActivityController<GifActivity> controller = player(makeVideo());
        GifActivity player = controller.get();
        VideoView video = player.findViewById(R.id.vvVideoView);
        ImageView play = player.findViewById(R.id.btnvideoPlay);
        SeekBar seekBar = player.findViewById(R.id.seekVideo);
        // A 90 s duration gives the seek bar a range that can hold the 61.5 s position used below.
        shadowOf(video).setDuration(90000);

        play.performClick();
        assertTrue(video.isPlaying());
        assertEquals(R.drawable.ic_movie_pause, shadowOf(play.getBackground()).getCreatedFromResId());
        video.seekTo(61500);
        // Idling 200 ms lets the player's periodic update copy the position into the seek bar and
        // the label: 61500 / 1000 = 61 s, which shows as 01:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(61500, seekBar.getProgress());
        assertEquals("01:01", ((TextView) player.findViewById(R.id.txtDuration)).getText().toString());

        // Calling the listener around setProgress mimics a drag, and releasing seeks the video to
        // the bar's 30000 ms.
        player.onStartTrackingTouch(seekBar);
        seekBar.setProgress(30000);
        player.onStopTrackingTouch(seekBar);
        assertEquals(30000, video.getCurrentPosition());

        play.performClick();
        assertFalse(video.isPlaying());
        assertEquals(R.drawable.ic_movie_play, shadowOf(play.getBackground()).getCreatedFromResId());

        // once the player is closed, the seek bar no longer follows the video
        controller.pause().stop().destroy();
        video.seekTo(10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The bar stays at the last value it followed, 30000, so the update stopped when the
        // player was destroyed.
        assertEquals(30000, seekBar.getProgress());
    }

    @Test
    public void makeGifWritesARealGifWithThe24HourTimeInItsName() throws Exception {
        // The start screen installs ffmpeg and creates the app folder before any conversion runs.
        startScreen();
        GifActivity player = player(makeVideo()).get();
        // The hour is read both before and after conversion because the clock may cross an hour
        // boundary in between; either value is accepted.
        String hourBefore = new SimpleDateFormat("HH").format(new Date());

        // Pressing btnMute starts the conversion in this layout.
        player.findViewById(R.id.btnMute).performClick();
        // idle runs the posted work, including the conversion's completion, which starts My Videos
        // and shows the Done toast.
        shadowOf(Looper.getMainLooper()).idle();

        String hourAfter = new SimpleDateFormat("HH").format(new Date());
        File[] gifs = new File(GifUtils.rootPath + GifUtils.appFolder).listFiles((dir, name) -> name.endsWith(".gif"));
        assertEquals(1, gifs.length);
        // Characters 3 to 5 of the name hold the two-digit 24-hour hour; for 3 pm that is 15.
        String hour = gifs[0].getName().substring(3, 5);
        assertTrue(hour.equals(hourBefore) || hour.equals(hourAfter));
        byte[] header = Arrays.copyOf(Files.readAllBytes(gifs[0].toPath()), 6);
        // GIF files start with the six ASCII bytes GIF89a or GIF87a, and ffmpeg's output is
        // expected to be the 89a form.
        assertEquals("GIF89a", new String(header, StandardCharsets.US_ASCII));
        assertStarted(GIFMyVideoActivity.class);
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
        // Deleted so that later tests counting .gif files start from an empty folder.
        gifs[0].delete();
    }

    @Test
    public void myVideosListsOnlyTheGifs() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "GIF Maker");
        folder.mkdirs();
        // notes.txt must be left out because the list shows only names ending in .gif.
        for (String name : new String[] {"a.gif", "notes.txt", "b.gif"}) {
            Files.write(new File(folder, name).toPath(), "GIF89a".getBytes(StandardCharsets.US_ASCII));
        }

        RecyclerView list = Robolectric.buildActivity(GIFMyVideoActivity.class).setup().get().findViewById(R.id.rvImages);
        String[] names = shownTexts(list, R.id.txtGifName);
        // Sorted because listFiles returns names in no guaranteed order.
        Arrays.sort(names);
        assertArrayEquals(new String[] {"a.gif", "b.gif"}, names);
        // Cleared so that later tests in the shared storage find no leftover files.
        for (File file : folder.listFiles()) {
            file.delete();
        }
    }
}
