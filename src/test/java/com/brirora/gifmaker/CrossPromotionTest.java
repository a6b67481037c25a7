/*
 * Drives the tap-to-start screen, the privacy page and the exit screen through Robolectric while
 * AdService serves ads and records each report the app sends as a map of fields. The helpers
 * launch tap-to-start, count app-open reports, wait until an ad grid has laid out every item, and
 * click the second cell to check the click report and the store intent. The tests cover app-open
 * reporting, the top ad grid and its absence when the service is down, the developer and privacy
 * links, and the exit screen's ads and buttons.
 */
package com.brirora.gifmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;
import java.util.stream.IntStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import adservice.AdService;

/** The tap-to-start screen and the exit screen against the ad service stand-in. */
public class CrossPromotionTest extends AppTest {

    private static GIFTapToStart_Activity launchTapToStart() {
        return Robolectric.buildActivity(GIFTapToStart_Activity.class).setup().get();
    }

    /**
     * App-open reports are the ones with a packagename field; click reports carry frompackagename
     * and clickedpackagename instead.
     */
    private static long appOpenReports() {
        return AdService.reports.stream().filter(report -> report.containsKey("packagename")).count();
    }

    private static RecyclerView laidOutGrid(android.app.Activity activity, int id) {
        RecyclerView grid = activity.findViewById(id);
        assertNotNull(grid);
        // Waiting until the child count equals the item count means every cell is bound before
        // callers read or click a cell by index.
        assertTrue(waitUntil(() -> grid.getChildCount() == grid.getAdapter().getItemCount()));
        return grid;
    }

    private static void assertClickReported(RecyclerView grid, String adtype) {
        // The test expects the second cell to be com.example.voicerecorder. Its click report is
        // the most recent one, so it is read from the end of the list.
        grid.getChildAt(1).performClick();
        Map<String, String> click = AdService.reports.get(AdService.reports.size() - 1);
        assertEquals("com.brirora.gifmaker", click.get("frompackagename"));
        assertEquals("com.example.voicerecorder", click.get("clickedpackagename"));
        // adtype separates the two grids: callers pass 1 for the tap-to-start grid and 2 for the
        // exit grid.
        assertEquals(adtype, click.get("adtype"));
        Intent store = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.voicerecorder"), store.getData());
    }

    @Test
    public void onlyTheFirstLaunchReportsAnAppOpen() {
        launchTapToStart();
        assertEquals(1, appOpenReports());
        assertEquals("com.brirora.gifmaker", AdService.reports.get(0).get("packagename"));

        // A second launch in the same test still finds exactly one app-open report, so the report
        // is sent on the first launch only.
        launchTapToStart();
        assertEquals(1, appOpenReports());
    }

    @Test
    public void topAdsShowInAThreeColumnGridAndATapOpensTheStorePage() {
        GIFTapToStart_Activity activity = launchTapToStart();
        RecyclerView grid = laidOutGrid(activity, R.id.ad_recycle_view);

        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The stub service returns four ads, and the first one is named Photo Frames.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("Photo Frames", ((TextView) grid.getChildAt(0).findViewById(R.id.appname)).getText().toString());
        ImageView icon = grid.getChildAt(0).findViewById(R.id.appicon);
        // Icons load asynchronously, so the test waits until a drawable has been set.
        assertTrue(waitUntil(() -> icon.getDrawable() != null));
        assertNotNull(activity.findViewById(R.id.txt_start_privacy));
        assertNotNull(activity.findViewById(R.id.lin_see_all));
        RelativeLayout adArea = activity.findViewById(R.id.adView);
        // Counting the children that contain the grid checks that the ad area holds it exactly
        // once, not added twice.
        assertEquals(1, IntStream.range(0, adArea.getChildCount())
                .filter(i -> adArea.getChildAt(i).findViewById(R.id.ad_recycle_view) != null).count());

        assertClickReported(grid, "1");
    }

    @Test
    public void withTheServiceDownNoAdsShow() {
        // With the stub stopped, the ad fetch fails, and the screen adds neither the grid nor the
        // privacy link.
        AdService.stop();
        GIFTapToStart_Activity activity = launchTapToStart();

        assertNull(activity.findViewById(R.id.ad_recycle_view));
        assertNull(activity.findViewById(R.id.txt_start_privacy));
    }

    @Test
    public void seeAllOpensTheDeveloperPage() {
        // The See all link exists only when ads loaded, and the stub is running in this test.
        launchTapToStart().findViewById(R.id.lin_see_all).performClick();

        Intent page = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse(GIFConstActivity.developerUrl), page.getData());
    }

    @Test
    public void privacyLinkLoadsThePolicyAndALoadErrorShowsAnAlert() {
        launchTapToStart().findViewById(R.id.txt_start_privacy).performClick();
        Intent privacy = nextStartedActivity();
        assertEquals(GIFPrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());

        // The page is built from the very intent the link started, so any extras that intent
        // carries reach the page.
        GIFPrivacyPolicyActivity page = Robolectric.buildActivity(GIFPrivacyPolicyActivity.class, privacy).setup().get();
        WebView webView = page.findViewById(R.id.webview);
        assertEquals(GIFConstActivity.privacyPolicyUrl, shadowOf(webView).getLastLoadedUrl());

        // The error is passed straight to the page's WebViewClient, as a failed load would pass
        // it, and the alert must show its description.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "offline", GIFConstActivity.privacyPolicyUrl);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("offline", shadowOf(alert).getMessage().toString());
    }

    @Test
    public void backOpensTheExitScreenWhoseAdsAreFetchedWhenNoneAreHeld() {
        GIFTapToStart_Activity tapToStart = launchTapToStart();
        // Clearing the held bottom ads after launch means the exit screen must fetch its own ads
        // from the service.
        GIFTapToStart_Activity.AdData.setBottomAds(new ArrayList<>());
        tapToStart.onBackPressed();
        Intent exit = nextStartedActivity();
        assertEquals(GIFAdViewExitActivity.class.getName(), exit.getComponent().getClassName());

        GIFAdViewExitActivity exitScreen = Robolectric.buildActivity(GIFAdViewExitActivity.class, exit).setup().get();
        RecyclerView grid = laidOutGrid(exitScreen, R.id.ad_exit_recycle_view);
        assertEquals(4, grid.getAdapter().getItemCount());

        assertClickReported(grid, "2");
    }

    @Test
    public void exitScreenShowsTheBottomAdsHeld() {
        GIFTapToStart_Activity.AdData held = new GIFTapToStart_Activity.AdData();
        held.setAppName("Held");
        held.setIconUrl("http://adservice.example/prank_adservice/icons/flashlight.png");
        ArrayList<GIFTapToStart_Activity.AdData> bottomAds = new ArrayList<>();
        bottomAds.add(held);
        GIFTapToStart_Activity.AdData.setBottomAds(bottomAds);

        // With one ad held, the grid shows only that ad, so the exit screen did not fetch the
        // stub's four over it.
        RecyclerView grid = laidOutGrid(Robolectric.buildActivity(GIFAdViewExitActivity.class).setup().get(), R.id.ad_exit_recycle_view);
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void yesClosesTheAppAndNoGoesBackToTapToStart() {
        GIFTapToStart_Activity tapToStart = launchTapToStart();
        GIFAdViewExitActivity exitScreen = Robolectric.buildActivity(GIFAdViewExitActivity.class).setup().get();

        exitScreen.findViewById(R.id.btnno).performClick();
        Intent back = nextStartedActivity();
        assertEquals(GIFTapToStart_Activity.class.getName(), back.getComponent().getClassName());
        // No restarts tap-to-start with CLEAR_TOP, which brings the existing instance forward and
        // finishes any activities above it.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        exitScreen.findViewById(R.id.btnyes).performClick();
        // waitUntil lets any posted work run before the test checks that both screens are
        // finishing.
        waitUntil(tapToStart::isFinishing);
        assertTrue(tapToStart.isFinishing());
        assertTrue(exitScreen.isFinishing());
    }
}
