/*
 * Counts launches in a private preferences file. From the third launch on, it shows a rating
 * dialog on every launch until the user picks Rate or No thanks. Either choice sets a flag that
 * stops both the counting and the prompting. onAppLaunched is the only entry point, and it reads
 * and writes the same preferences object that the dialog's buttons later update. showRateDialog
 * only builds the dialog and wires its three buttons.
 */
package com.brirora.gifmaker;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts the app's launches and, from the third on, asks for a rating until the user rates or
 * declines.
 */
public class GIFAppRater {
    private static final String PREFS_NAME = "apprater";
    private static final String LAUNCH_COUNT = "launch_count";
    private static final String DONT_SHOW_AGAIN = "dontshowagain";
    private static final int LAUNCHES_UNTIL_PROMPT = 3;

    public static void onAppLaunched(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs.getBoolean(DONT_SHOW_AGAIN, false)) {
            return;
        }
        // The stored count defaults to 0, so the first launch writes 1 and the third writes 3,
        // which is the first value to reach LAUNCHES_UNTIL_PROMPT.
        long launchCount = prefs.getLong(LAUNCH_COUNT, 0) + 1;
        // commit writes synchronously, so the new count is stored before any dialog appears, even
        // if the user leaves the app while it is open.
        prefs.edit().putLong(LAUNCH_COUNT, launchCount).commit();
        if (launchCount >= LAUNCHES_UNTIL_PROMPT) {
            showRateDialog(context, prefs);
        }
    }

    private static void showRateDialog(final Context context, final SharedPreferences prefs) {
        new AlertDialog.Builder(context)
                .setTitle("Rate " + context.getString(R.string.app_name))
                .setMessage("If you enjoy using " + context.getString(R.string.app_name) + ", please take a moment to rate it.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String packageName = context.getPackageName();
                        try {
                            // The store app's market scheme is tried first. If no installed app
                            // handles it, startActivity throws ActivityNotFoundException and the
                            // web store page opens instead.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                        } catch (ActivityNotFoundException anfe) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                        }
                        prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).commit();
                    }
                })
                .setNeutralButton("Later", null)
                .setNegativeButton("No thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining sets the same flag as rating. Later has no listener and only
                        // closes the dialog, so the count keeps rising and the dialog appears
                        // again on the next launch.
                        prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).commit();
                    }
                })
                .show();
    }
}
