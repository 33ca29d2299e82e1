/*
 * Receives WeChat payment results. It creates its own API instance with the configured app id and
 * dispatches the launching intent, and any later intent delivered through onNewIntent, to onResp.
 * For pay responses it shows a toast on success, general error or cancel, and on success it also
 * sends the WXPAY_BROAD broadcast.
 */
package com.elvelio.recording.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import text.StringUtils;

import toast.ToastUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import config.AppConfig;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other command type skip the toasts but still reach finish() below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtils.show("支付成功");
                    sendBroadcast(new Intent("com.elvelio.recording.WXPAY_BROAD"));
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    // ERR_COMM shows the SDK's errStr after the prefix, and pay error codes not
                    // listed here show no toast at all.
                    ToastUtils.show(StringUtils.newBuilder("错误:").append(resp.errStr).toString());
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.show("用户取消支付");
                    break;
            }
        }
        // The activity closes after every response, whatever its type or code.
        finish();
    }

    /**
     * Incoming requests are ignored and, unlike responses, leave the activity open.
     */
    @Override
    public void onReq(BaseReq req) {
    }
}
