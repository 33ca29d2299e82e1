/*
 * Each toast text that the parent interceptor lets through is also written to the info log under
 * the tag "ToastUtils", with the app's package name in front.
 */
package interceptor;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import fallback.DefaultToastInterceptor;

/**
 * The app's toast interceptor: logs each text it lets through.
 */
public class AppToastInterceptor extends DefaultToastInterceptor {
    private final Context context;

    public AppToastInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public boolean intercept(Toast toast, CharSequence text) {
        // The parent decides. Only a false verdict is logged, and that verdict is returned
        // unchanged, so this class never changes which toasts are blocked.
        boolean intercepted = super.intercept(toast, text);
        if (!intercepted) {
            Log.i("ToastUtils", context.getPackageName() + ": " + text);
        }
        return intercepted;
    }
}
