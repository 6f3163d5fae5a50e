/*
 * Shows one of the info texts in a dialog, and opens the app's store listing.
 */
package com.solrelia.track.baby.calendar.ovulation;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the settings screen's info texts and this app's store page.
 */
public class InfoLauncher {

    /** Shows the title and entry n of the info texts. */
    public static void launch(Context context, String title, int n) {
        // n must index R.array.info_texts, or the array access throws; the OK button has no
        // listener and only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(context.getResources().getStringArray(R.array.info_texts)[n])
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** Opens this app's store page, or its web page when nothing handles the store's address. */
    public static void launch(Context context, int page) {
        String id = context.getPackageName();
        try {
            // startActivity throws ActivityNotFoundException when no app handles the store's own
            // scheme, and the catch then opens the same listing as a web page.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
