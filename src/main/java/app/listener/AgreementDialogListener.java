/*
 * Opens the agreement pages from the first-login dialog. A clicked link position is mapped to a
 * title and a page address, and the page is opened in WebViewActivity on top of the splash
 * activity. The address is AppConfig.API_URL plus a fixed protocolId.
 */
package app.listener;

import com.elvelio.recording.activity.SplashActivity;
import com.elvelio.recording.activity.WebViewActivity;

import app.audio.FirstLoginDialog;
import config.AppConfig;

public class AgreementDialogListener implements FirstLoginDialog.Callback {

    public final SplashActivity activity;

    public AgreementDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLinkClick(int position) {
        // Position 1 opens the user agreement and position 2 the privacy agreement; any other
        // position does nothing.
        if (position == 1) {
            WebViewActivity.start(activity, "用户协议", AppConfig.API_URL + "/appManage/app/article/u/protocolInfo?protocolId=eafd46a1a9e04a31929b0c2255f8e0da");
        } else if (position == 2) {
            WebViewActivity.start(activity, "隐私协议", AppConfig.API_URL + "/appManage/app/article/u/protocolInfo?protocolId=b3818e8fc3d549f59d395cfe4f6b4f89");
        }
    }
}
