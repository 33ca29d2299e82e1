package com.elvelio.recording;

import static com.elvelio.recording.AccountSupport.lastToast;
import static com.elvelio.recording.AccountSupport.storedUser;
import static com.elvelio.recording.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.elvelio.recording.activity.WXLoginActivity;
import com.elvelio.recording.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import config.AppConfig;

/**
 * WeChat login from the login screen that the app opens wherever a login is needed. WeChat is not
 * installed here; its answer to the authorisation reaches WXEntryActivity as the intent WeChat sends.
 */
@RunWith(AppTestRunner.class)
public class AccountWxLoginTest {

    private static final String WECHAT = "com.tencent.mm";

    @Test
    public void anAuthorisationFromWechatLogsTheUserIn() throws Exception {
        WXLoginActivity login = openLogin().get();
        login.mBinding.checkAgree.performClick();

        // WeChat is not installed: the SDK says so and the user is told.
        login.mBinding.wxLogin.performClick();
        assertEquals("您的设备未安装微信客户端", lastToast());

        // WeChat's answer to the authorisation: the code goes through WeChat's token and user-info
        // calls and the backend's WeChat login; the user is stored and the login screen closes.
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class,
                authorisation("code-" + System.nanoTime())).setup();
        waitFor("the WeChat login", login::isFinishing);
        assertTrue(entry.get().isFinishing());
        JsonObject user = storedUser();
        assertNotNull(user);
        assertEquals(2, user.get("loginType").getAsInt());
        assertTrue(user.get("account").getAsString().startsWith("oStandIn"));
        assertEquals(user.get("account").getAsString(), user.get("openId").getAsString());
        assertTrue(RecordApplication.instance.getLoginUser().getNickname().startsWith("微信用户"));
        assertFalse(user.get("token").getAsString().isEmpty());
        assertFalse(login.loadingDialog.isShowing());
    }

    @Test
    public void theAgreementMustBeTickedBeforeWechatIsAsked() throws Exception {
        installWechat();
        WXLoginActivity login = openLogin().get();
        assertFalse(login.mBinding.checkAgree.isChecked());
        login.mBinding.wxLogin.performClick();
        assertEquals(login.getString(R.string.not_agree_agreement), lastToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        // Ticked, the authorisation request goes to WeChat.
        ShadowToast.reset();
        login.mBinding.checkAgree.performClick();
        login.mBinding.wxLogin.performClick();
        assertNull(lastToast());
        Intent toWechat = shadowOf(login).getNextStartedActivity();
        assertNotNull(toWechat);
        assertEquals(WECHAT, toWechat.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", new SendAuth.Req(toWechat.getExtras()).scope);
    }

    @Test
    public void aRefusedOrFailedAuthorisationLogsNobodyIn() {
        WXLoginActivity login = openLogin().get();
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = SendAuth.Resp.ErrCode.ERR_USER_CANCEL;
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWechat(cancelled)).setup().get();
        assertTrue(entry.isFinishing());

        // An intent that did not come from WeChat is not taken.
        Intent forged = fromWechat(granted("code-forged"));
        forged.putExtra("_mmessage_checksum", new byte[] {1, 2, 3});
        entry = Robolectric.buildActivity(WXEntryActivity.class, forged).setup().get();
        assertFalse(entry.isFinishing());

        // The code WeChat returns is refused by WeChat's token call: the user is told.
        entry = Robolectric.buildActivity(WXEntryActivity.class, authorisation("")).setup().get();
        WXEntryActivity refused = entry;
        waitFor("the refusal", refused::isFinishing);
        assertEquals(refused.getString(R.string.errcode_fail), lastToast());
        assertFalse(login.isFinishing());
        assertNull(storedUser());
    }

    private static ActivityController<WXLoginActivity> openLogin() {
        return Robolectric.buildActivity(WXLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXLoginActivity.class)).setup();
    }

    /** WeChat's reply to SendAuth.Req: granted, with the code the backend trades for a token. */
    private static Intent authorisation(String code) {
        return fromWechat(granted(code));
    }

    private static SendAuth.Resp granted(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = SendAuth.Resp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        return resp;
    }

    /** The intent WeChat sends to the app's WXEntryActivity, signed the way the OpenSDK checks it. */
    private static Intent fromWechat(SendAuth.Resp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + AppConfig.wxAppId;
        int sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        intent.putExtras(extras);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", WECHAT);
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, WECHAT));
        return intent;
    }

    /** A package standing for WeChat, signed with the certificate the OpenSDK checks for. */
    private static void installWechat() throws Exception {
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = WECHAT;
        wechat.signatures = new Signature[] {new Signature((String) certificate.get(null))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = WECHAT;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }
}
