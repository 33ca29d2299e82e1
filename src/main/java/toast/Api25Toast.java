package toast;

import android.app.Application;
import android.view.WindowManager;

/**
 * The toast for Android 7.1 (API 25), where showing a toast after its window token went stale throws
 * BadTokenException: that case is dropped instead of crashing the app.
 */
public class Api25Toast extends DefaultToast {
    public Api25Toast(Application application) {
        super(application);
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }
}
