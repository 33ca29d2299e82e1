package com.elvelio.recording.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elvelio.recording.R;
import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.base.BaseActivity;
import com.elvelio.recording.databinding.ActivityLoginBinding;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.listener.LoginCallback;
import app.listener.QuickLoginCallback;
import app.listener.WechatLoginCallback;
import config.AppConfig;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import storage.DatabaseHandle;
import toast.ToastUtils;

/**
 * Login by phone number and SMS code. "获取验证码" asks the server to send a code
 * (app.listener.LoginCallback, which starts the 60-second CodeCountDownTimer); "登录" sends the
 * phone and the code (QuickLoginCallback stores the user and closes the screen). The agreement box
 * must be ticked to log in. The WeChat button starts WeChat's authorisation; the user info that
 * WXEntryActivity gets back arrives here as the broadcast "WX_LOGIN_USER_INFO" and is sent to the
 * server's WeChat login (WechatLoginCallback).
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /** The phone whose code request is on its way; cleared when the code is sent (CallbackTask case 4). */
    public String pendingPhone = "";
    public CodeCountDownTimer countDownTimer;
    public BroadcastReceiver wxUserInfoReceiver;

    @Override
    public void initView() {
        mBinding.inputIvDel.setOnClickListener(v -> mBinding.inputEtPhone.setText(""));
        mBinding.inputTvGetVerifyCode.setOnClickListener(v -> requestCode());
        mBinding.btnLogin.setOnClickListener(v -> login());
        mBinding.xieyi.setOnClickListener(v -> WebViewActivity.open(this, "用户协议", AppConfig.APP_API_URL + "/appManage/app/article/u/protocolInfo?protocolId=eafd46a1a9e04a31929b0c2255f8e0da"));
        mBinding.yinsi.setOnClickListener(v -> WebViewActivity.open(this, "隐私协议", AppConfig.APP_API_URL + "/appManage/app/article/u/protocolInfo?protocolId=b3818e8fc3d549f59d395cfe4f6b4f89"));
        mBinding.ivLoginByWx.setOnClickListener(v -> loginByWx());
        // The app has no QQ SDK, so the QQ entry is not offered.
        setLoginState(false, 3);

        wxUserInfoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                FormBody body = new FormBody.Builder()
                        .add("openid", intent.getStringExtra("openid"))
                        .add("nickname", intent.getStringExtra("nickname"))
                        .add("headimgurl", intent.getStringExtra("headimgurl"))
                        .add("sex", intent.getStringExtra("sex"))
                        .build();
                post("/appManage/app/login/wechat", body, new WechatLoginCallback(LoginActivity.this));
            }
        };
        ContextCompat.registerReceiver(this, wxUserInfoReceiver, new IntentFilter("WX_LOGIN_USER_INFO"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(wxUserInfoReceiver);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Shows or hides the entry of a third-party login, by the login type the server gives users:
     * 2 WeChat, 3 QQ.
     */
    public void setLoginState(boolean available, int loginType) {
        View entry = loginType == 3 ? mBinding.ivLoginByQQ : mBinding.ivLoginByWx;
        entry.setVisibility(available ? View.VISIBLE : View.GONE);
    }

    /**
     * The session token that the server returned with the login; it is kept in the stored login
     * JSON under PREFERENCE_LOGIN_DATA. "" when logged out.
     */
    public static String loginToken() {
        String data = DatabaseHandle.getInstance().store.getString("PREFERENCE_LOGIN_DATA", "");
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        JsonElement token = new Gson().fromJson(data, JsonObject.class).get("token");
        return token == null || token.isJsonNull() ? "" : token.getAsString();
    }

    /** Asks the server to send a code to the phone typed in. */
    private void requestCode() {
        String phone = mBinding.inputEtPhone.getText().toString().trim();
        if (!isPhone(phone)) {
            ToastUtils.show(getString(R.string.phone_pattern_hint));
            return;
        }
        pendingPhone = phone;
        post("/appManage/app/sms/send", new FormBody.Builder().add("phone", phone).build(), new LoginCallback(this));
    }

    /** Logs in with the phone and the code; the agreement must be accepted first. */
    private void login() {
        String phone = mBinding.inputEtPhone.getText().toString().trim();
        String code = mBinding.inputEtCode.getText().toString().trim();
        if (!isPhone(phone)) {
            ToastUtils.show(getString(R.string.phone_pattern_hint));
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.show(getString(R.string.input_code));
        } else if (!mBinding.checkAgree.isChecked()) {
            ToastUtils.show(getString(R.string.not_agree_agreement));
        } else {
            FormBody body = new FormBody.Builder().add("phone", phone).add("code", code).build();
            post("/appManage/app/login/phone", body, new QuickLoginCallback(this));
        }
    }

    /** Starts WeChat's authorisation, as WXLoginActivity's WeChat button does. */
    private void loginByWx() {
        if (!RecordApplication.wxApi.isWXAppInstalled()) {
            ToastUtils.show("您的设备未安装微信客户端");
        } else if (!mBinding.checkAgree.isChecked()) {
            ToastUtils.show(getString(R.string.not_agree_agreement));
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            RecordApplication.wxApi.sendReq(req);
        }
    }

    /** A mainland mobile number, as the server checks it. */
    private static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    private static void post(String path, FormBody body, Callback callback) {
        Request request = new Request.Builder().url(AppConfig.API_URL + path).post(body).build();
        new OkHttpClient().newCall(request).enqueue(callback);
    }

    /**
     * The 60-second wait before another code may be asked for: the code button is disabled and
     * counts down, then offers "重新获取".
     */
    public class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mBinding.inputTvGetVerifyCode.setEnabled(false);
            mBinding.inputTvGetVerifyCode.setText(getString(R.string.verify_code_countdown, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            mBinding.inputTvGetVerifyCode.setEnabled(true);
            mBinding.inputTvGetVerifyCode.setText(R.string.agin_get_verify_code);
        }
    }
}
