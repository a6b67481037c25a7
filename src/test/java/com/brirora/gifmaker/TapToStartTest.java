/*
 * Drives the tap-to-start screen under Robolectric: each test builds a fresh activity through
 * launch, then checks the permissions it requests, the screen its start tap opens and the rating
 * dialog that GIFAppRater shows. The rating tests rely on the launch count and the rating choice
 * carrying over from one activity instance to the next, since separate launches and direct
 * onAppLaunched calls add up to the third-launch prompt.
 */
package com.brirora.gifmaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The start tap with its permissions, and the rating dialog on launches. */
public class TapToStartTest extends AppTest {

    /**
     * setup() takes the activity through create, start and resume, and the rating tests below
     * count each call as one launch.
     */
    private static GIFTapToStart_Activity launch() {
        return Robolectric.buildActivity(GIFTapToStart_Activity.class).setup().get();
    }

    @Test
    public void tapOpensTheStartScreenAfterAskingForTheStartupPermissions() {
        GIFTapToStart_Activity activity = launch();
        // On a launch with nothing granted, the activity asks for storage and camera together, in
        // that order.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, asked.requestedPermissions);

        // The tap opens GIFStartingActivity even before any permission result has come back.
        activity.findViewById(R.id.lin_start).performClick();
        assertEquals(GIFStartingActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        // the tap asks for storage alone, and its one result is granted
        asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // Only a granted result fed back under the request's own code brings up this toast.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission Granted.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noPermissionIsAskedForWhenStorageAndCameraAreGranted() {
        // With both granted beforehand, neither the launch nor the tap requests anything, so the
        // last request stays null.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        GIFTapToStart_Activity activity = launch();
        assertNull(shadowOf(activity).getLastRequestedPermission());

        activity.findViewById(R.id.lin_start).performClick();
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void theThirdLaunchAsksForARatingUntilRated() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launch();
        launch();
        // The first two launches show no dialog; the prompt comes only with the third.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the click posted before the store intent is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The positive button opens the store page for this app's own package.
        assertEquals(Uri.parse("market://details?id=com.brirora.gifmaker"), store.getData());

        launch();
        // Once rated, a fourth launch builds no new dialog, so the latest one is still the first.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void laterAsksAgainAndNoThanksStopsAsking() {
        GIFTapToStart_Activity activity = launch();
        // The launch above counts as one; these two direct calls make the third, which shows the
        // dialog.
        GIFAppRater.onAppLaunched(activity);
        GIFAppRater.onAppLaunched(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral choice closes the dialog without ending the prompts.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        GIFAppRater.onAppLaunched(activity);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // Compared by identity: the very next call builds a fresh dialog rather than reopening the
        // dismissed one.
        assertTrue(again != dialog);
        assertTrue(again.isShowing());
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        GIFAppRater.onAppLaunched(activity);
        // After the negative choice no further dialog is built, so the latest is still the
        // declined one.
        assertSame(again, ShadowAlertDialog.getLatestAlertDialog());
    }
}
