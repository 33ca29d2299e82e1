package toast;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import fallback.DefaultToastInterceptor;
import style.ToastStyle;

/**
 * The app's global toast: one Toast, shown through the strategy unless the interceptor stops the
 * text. RecordApplication sets it up.
 */
public final class ToastUtils {
    public static Toast toast;
    public static DefaultToastInterceptor interceptor;
    public static ToastStrategy strategy;
    public static ToastStyle style;

    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        checkInit();
        if (interceptor.intercept(toast, text)) {
            return;
        }
        strategy.show(text);
    }

    public static void setStyle(ToastStyle toastStyle) {
        style = toastStyle;
    }

    public static void setToast(Toast newToast) {
        toast = newToast;
        strategy.toast = newToast;
    }

    /** The message view of the toast, drawn after the current style. */
    public static View createView(Context context) {
        TextView view = new TextView(context);
        view.setId(android.R.id.message);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(style.getTextColor());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getTextSize());
        view.setMaxLines(style.getMaxLines());
        int padding = dp(context, style.getPadding());
        view.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(style.getBackgroundColor());
        background.setCornerRadius(dp(context, style.getCornerRadius()));
        view.setBackground(background);
        view.setElevation(dp(context, style.getZ()));
        return view;
    }

    public static void checkInit() {
        if (toast == null) {
            throw new IllegalStateException("ToastUtils has not been initialized");
        }
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
