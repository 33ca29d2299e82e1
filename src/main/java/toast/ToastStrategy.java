package toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * The toast strategy: shows each text on the main thread in the one toast, a short toast for short
 * texts and a long one for longer texts.
 */
public class ToastStrategy extends Handler {
    private static final int SHORT_TEXT = 20;
    public Toast toast;

    public ToastStrategy() {
        super(Looper.getMainLooper());
    }

    public void show(CharSequence text) {
        removeCallbacksAndMessages(null);
        post(() -> {
            toast.cancel();
            toast.setText(text);
            toast.setDuration(text.length() > SHORT_TEXT ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.show();
        });
    }
}
