package com.elvelio.recording.utils;

import android.content.res.Resources;

/**
 * dp to px with the system display metrics, so no Context is needed.
 */
public class DensityUtils {
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
