package style;

import android.content.Context;
import android.view.Gravity;

/**
 * The look of the global toast: style 0 is the app's own (dark grey, rounded, low on the screen),
 * style 1 the plain black default.
 */
public class ToastStyle {
    private final int type;

    public ToastStyle(Context context, int type) {
        this.type = type;
    }

    public int getGravity() {
        return type == 0 ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL : Gravity.CENTER;
    }

    public int getYOffset() {
        return type == 0 ? 160 : 0;
    }

    public int getBackgroundColor() {
        return type == 0 ? 0xE6333333 : 0x88000000;
    }

    public int getTextColor() {
        return 0xFFFFFFFF;
    }

    public float getTextSize() {
        return 14;
    }

    public float getCornerRadius() {
        return type == 0 ? 8 : 4;
    }

    public float getPadding() {
        return 10;
    }

    public float getZ() {
        return 3;
    }

    public int getMaxLines() {
        return 5;
    }
}
