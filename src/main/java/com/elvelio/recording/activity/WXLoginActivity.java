package com.elvelio.recording.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.base.BaseActivity;
import com.elvelio.recording.databinding.ActivityWxloginBinding;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.listener.WXLoginCallback;
import app.listener.WxLoginClickListener;
import config.AppConfig;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The login screen the app opens wherever a login is needed: WeChat login (WxLoginClickListener 0,
 * with the agreement ticked), phone login (1), the user agreement (2) and the privacy policy (3).
 * The user info that WXEntryActivity gets from WeChat arrives as the broadcast "WX_LOGIN_USER_INFO";
 * it is sent to the server's WeChat login under the loading dialog, whose reply (WXLoginCallback,
 * CallbackTask cases 13 and 14) stores the user and closes this screen.
 */
public class WXLoginActivity extends BaseActivity<ActivityWxloginBinding> {

    public static final int INITIAL_VALUE = 0;

    public IWXAPI wxApi;
    /** Whether the agreement box is ticked. */
    public boolean agreed;
    public BroadcastReceiver wxUserInfoReceiver;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WXLoginActivity.class));
    }

    @Override
    public void initView() {
        wxApi = RecordApplication.wxApi;
        mBinding.wxLogin.setOnClickListener(new WxLoginClickListener(this, 0));
        mBinding.mobileLogin.setOnClickListener(new WxLoginClickListener(this, 1));
        mBinding.xieyi.setOnClickListener(new WxLoginClickListener(this, 2));
        mBinding.yinsi.setOnClickListener(new WxLoginClickListener(this, 3));
        agreed = mBinding.checkAgree.isChecked();
        mBinding.checkAgree.setOnCheckedChangeListener((button, checked) -> agreed = checked);

        wxUserInfoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadingDialog.show();
                FormBody body = new FormBody.Builder()
                        .add("openid", intent.getStringExtra("openid"))
                        .add("nickname", intent.getStringExtra("nickname"))
                        .add("headimgurl", intent.getStringExtra("headimgurl"))
                        .add("sex", intent.getStringExtra("sex"))
                        .build();
                Request request = new Request.Builder().url(AppConfig.API_URL + "/appManage/app/login/wechat").post(body).build();
                new OkHttpClient().newCall(request).enqueue(new WXLoginCallback(WXLoginActivity.this));
            }
        };
        ContextCompat.registerReceiver(this, wxUserInfoReceiver, new IntentFilter("WX_LOGIN_USER_INFO"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(wxUserInfoReceiver);
    }

    /** Ends the loading state of the WeChat login, whatever its outcome. */
    public void dismissLoading() {
        loadingDialog.dismiss();
    }
}
