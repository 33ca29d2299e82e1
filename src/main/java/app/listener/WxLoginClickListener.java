/*
 * Handles four click actions on the login screen. Action 0 sends an authorization request through
 * activity.wxApi once the client app is installed and the user has agreed, and shows a toast
 * otherwise. Action 1 switches to LoginActivity. Action 2 opens the user agreement page, and any
 * other value opens the privacy agreement page, both in WebViewActivity.
 */
package app.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.elvelio.recording.activity.LoginActivity;
import com.elvelio.recording.activity.WXLoginActivity;
import com.elvelio.recording.activity.WebViewActivity;

import java.util.Objects;

import toast.ToastUtils;
import config.AppConfig;

public final class WxLoginClickListener implements View.OnClickListener {
    public final int action;
    public final WXLoginActivity activity;

    public WxLoginClickListener(WXLoginActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            WXLoginActivity activity = this.activity;
            // Installation is checked before agreement, so a missing app is reported first even
            // when the terms are unaccepted.
            if (!activity.wxApi.isWXAppInstalled()) {
                ToastUtils.show("您的设备未安装微信客户端");
            } else if (!activity.agreed) {
                ToastUtils.show(activity.getString(2131755147));
            } else {
                SendAuth.Req req = new SendAuth.Req();
                // Requests the user-info scope; state is a fixed string sent along with the
                // request.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                activity.wxApi.sendReq(req);
            }
        } else if (i == 1) {
            Activity activity = this.activity;
            int initialValue = WXLoginActivity.INITIAL_VALUE;
            Objects.requireNonNull(activity);
            activity.startActivity(new Intent(activity, LoginActivity.class));
            // finish removes this screen, so going back from LoginActivity does not return to it.
            activity.finish();
        } else if (i != 2) {
            WXLoginActivity activity = this.activity;
            int initialValue = WXLoginActivity.INITIAL_VALUE;
            Objects.requireNonNull(activity);
            // The page address is AppConfig.APP_API_URL plus the protocol-info path with a fixed
            // protocolId.
            WebViewActivity.open(activity, "隐私协议", AppConfig.APP_API_URL + "/appManage/app/article/u/protocolInfo?protocolId=b3818e8fc3d549f59d395cfe4f6b4f89");
        } else {
            WXLoginActivity activity = this.activity;
            int initialValue = WXLoginActivity.INITIAL_VALUE;
            Objects.requireNonNull(activity);
            WebViewActivity.open(activity, "用户协议", AppConfig.APP_API_URL + "/appManage/app/article/u/protocolInfo?protocolId=eafd46a1a9e04a31929b0c2255f8e0da");
        }
    }
}
