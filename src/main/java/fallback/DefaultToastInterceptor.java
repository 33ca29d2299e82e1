package fallback;

import android.text.TextUtils;
import android.widget.Toast;

/**
 * Decides whether a text is kept from the toast: empty texts are.
 */
public class DefaultToastInterceptor {
    /** @return true when the text must not be shown */
    public boolean intercept(Toast toast, CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
