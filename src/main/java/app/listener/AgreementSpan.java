/*
 * A clickable text span on the VIP screen that opens the user agreement page in WebViewActivity
 * when tapped, and draws its text without an underline.
 */
package app.listener;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvelio.recording.activity.VipOldActivity;
import com.elvelio.recording.activity.WebViewActivity;
import config.AppConfig;

public class AgreementSpan extends ClickableSpan {
    public final VipOldActivity activity;

    public AgreementSpan(VipOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {

        WebViewActivity.start(activity, "用户协议", AppConfig.API_URL + "/appManage/app/article/u/protocolInfo?protocolId=eafd46a1a9e04a31929b0c2255f8e0da");

    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Only the underline flag is set here, so the span text keeps whatever colour the paint
        // already has.
        ds.setUnderlineText(false);
    }
}
