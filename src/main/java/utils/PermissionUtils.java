package utils;

import android.content.Context;

/**
 * Converts dp to pixels with the display density of the context it was made with. RippleAnimationView
 * makes the shared instance on first use.
 */
public class PermissionUtils {
    public static PermissionUtils instance;
    private final float density;

    public PermissionUtils(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static PermissionUtils getInstance() {
        return instance;
    }

    public int dpToPx(int dp) {
        return (int) (dp * density + 0.5f);
    }
}
