/*
 * Inflates the layout into a full-width, content-high, focusable PopupWindow anchored to the
 * activity's decor view. show dims the activity window through setDim, and the dismiss listener
 * undims it, so both rely on the same activity window.
 */
package popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

import com.elvelio.recording.R;

/**
 * A bottom sheet made of one layout: the sheet slides in at the bottom of the activity, whose
 * window is dimmed while it shows. A touch outside or the back key closes it.
 */
public class PopupWindowBuilder {
    public final PopupWindow window;
    private final Activity activity;

    public PopupWindowBuilder(Context context, @LayoutRes int layoutRes) {
        // The context may be a wrapper, such as a themed one. The real activity is needed for its
        // window, which is both the anchor and the thing dimmed.
        activity = findActivity(context);
        View contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        // Passing true for focusable lets the popup receive the back key, which dismisses it.
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setAnimationStyle(R.style.popwindow_anim_style);
        // Restoring alpha here rather than in dismiss covers every way the popup closes: back key,
        // outside touch or dismiss.
        window.setOnDismissListener(() -> setDim(1f));
    }

    public void show() {
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        setDim(0.5f);
    }

    public void dismiss() {
        window.dismiss();
    }

    private void setDim(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity appears. A chain that ends without one
        // fails at the cast or on first use of the window.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
