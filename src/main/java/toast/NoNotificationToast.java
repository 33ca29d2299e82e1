package toast;

import android.app.Application;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

/**
 * The toast used when the app may not post notifications (the system then hides ordinary toasts):
 * it adds its view to the window manager itself and removes it after the toast's duration.
 */
public class NoNotificationToast extends DefaultToast {
    private static final int SHORT_MILLIS = 2000;
    private static final int LONG_MILLIS = 3500;
    private final Application application;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View shown;

    public NoNotificationToast(Application application) {
        super(application);
        this.application = application;
    }

    @Override
    public void show() {
        cancel();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.type = WindowManager.LayoutParams.TYPE_TOAST;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.gravity = getGravity();
        params.y = getYOffset();
        WindowManager manager = (WindowManager) application.getSystemService(Application.WINDOW_SERVICE);
        try {
            manager.addView(getView(), params);
            shown = getView();
            handler.postDelayed(this::cancel, getDuration() == LENGTH_LONG ? LONG_MILLIS : SHORT_MILLIS);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
        if (shown != null) {
            ((WindowManager) application.getSystemService(Application.WINDOW_SERVICE)).removeViewImmediate(shown);
            shown = null;
        }
    }
}
