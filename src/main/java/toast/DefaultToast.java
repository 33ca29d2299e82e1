package toast;

import android.app.Application;
import android.widget.Toast;

/**
 * The toast used while the app may post notifications; its view is the TextView that
 * ToastUtils.createView makes (id android.R.id.message, so setText reaches it).
 */
public class DefaultToast extends Toast {
    public DefaultToast(Application application) {
        super(application);
    }
}
