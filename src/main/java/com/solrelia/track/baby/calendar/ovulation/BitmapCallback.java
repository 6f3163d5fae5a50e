/*
 * Callback through which a finished Bitmap is handed over together with a text label.
 */
package com.solrelia.track.baby.calendar.ovulation;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap, String label);
}
