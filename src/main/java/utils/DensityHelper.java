package utils;

import android.content.Context;

/**
 * Converts dp to pixels with the display density of the context it was made with. RippleAnimationView
 * makes the shared instance on first use.
 */
public class DensityHelper {
    public static DensityHelper instance;
    private final float density;

    public DensityHelper(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static DensityHelper getInstance() {
        return instance;
    }

    public int dpToPx(int dp) {
        return (int) (dp * density + 0.5f);
    }
}
