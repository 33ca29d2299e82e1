package com.elvelio.recording.wxapi;

import a3.g_2;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.elvelio.recording.RecordApplication;

import config.AppConfig;

import q4.p_2;
import q4.v_2;
import q4.x_2;
import q4.y_2;

import callback.LoginCallback;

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
        registerReceiver(receiver, dynamic_filter); // 注册自定义动态广播消息
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        req.getType();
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
                String code = ((SendAuth.Resp) resp).code;
                v_2 client = new v_2();
                p_2.a_2 formBuilder = new p_2.a_2();
                formBuilder.a("appid", AppConfig.appId);
                formBuilder.a("secret", "YOUR_WECHAT_APP_SECRET");
                formBuilder.a("code", code);
                formBuilder.a("grant_type", "authorization_code");
                y_2 request = g_2.w("https://api.weixin.qq.com/sns/oauth2/access_token", "POST", formBuilder.b());
                new x_2(client, request, false).b(new LoginCallback(this));
                break;
            default:
                finish();
                break;
        }
    }

    public class LoginFailedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int code = WXEntryActivity.defaultCode;
            if (action.equals("WX_LOGIN_FAILED")) {
                finish();
            }
        }
    }
}
