/*
 * Handles WeChat SDK callbacks for login. The shared API from RecordApplication dispatches the
 * launching intent, and any later intent delivered through onNewIntent, to onReq or onResp. A
 * successful authorization response exchanges its code for an access token through an asynchronous
 * POST whose reply goes to AccessTokenCallback, and every other response closes the activity. A
 * receiver registered in onCreate and removed in onDestroy also closes the activity when a
 * WX_LOGIN_FAILED broadcast arrives.
 */
package com.elvelio.recording.wxapi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.elvelio.recording.RecordApplication;

import config.AppConfig;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import h4.AccessTokenCallback;

/**
 * 微信登录
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final int defaultCode = 0;

    public LoginFailedReceiver receiver;

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = RecordApplication.wxApi;
        // handleIntent runs inside a try, so a failure while dispatching is only logged and the
        // receiver below still gets registered.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //微信登录失败时的广播
        IntentFilter dynamic_filter = new IntentFilter();
        dynamic_filter.addAction("WX_LOGIN_FAILED"); //添加动态广播的Action
        receiver = new LoginFailedReceiver();
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action to the receiver.
        ContextCompat.registerReceiver(this, receiver, dynamic_filter, ContextCompat.RECEIVER_NOT_EXPORTED); // 注册自定义动态广播消息
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onCreate so it does not outlive the activity.
        unregisterReceiver(receiver);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the newest intent, which is then dispatched the same
        // way as in onCreate.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        req.getType();
        // Every incoming request closes the activity without being handled.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Only the ERR_OK branch reads an authorization code, taken from the SendAuth
                // response.
                String code = ((SendAuth.Resp) resp).code;
                OkHttpClient client = new OkHttpClient();
                FormBody.Builder formBuilder = new FormBody.Builder();
                formBuilder.add("appid", AppConfig.wxAppId);
                formBuilder.add("secret", "YOUR_WECHAT_APP_SECRET");
                formBuilder.add("code", code);
                formBuilder.add("grant_type", "authorization_code");
                Request request = new Request.Builder().url(AppConfig.WX_API_URL + "/sns/oauth2/access_token").method("POST", formBuilder.build()).build();
                // enqueue runs the call off the main thread and returns at once, so the activity
                // stays open and AccessTokenCallback is given a reference to it.
                client.newCall(request).enqueue(new AccessTokenCallback(this));
                break;
            default:
                // Any error code not listed above also closes the activity with no further work.
                finish();
                break;
        }
    }

    public class LoginFailedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the WX_LOGIN_FAILED action finishes the enclosing activity, and other actions
            // are ignored.
            if (action.equals("WX_LOGIN_FAILED")) {
                finish();
            }
        }
    }
}
