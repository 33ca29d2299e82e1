package com.elvelio.recording;

import static com.elvelio.recording.AccountSupport.follow;
import static com.elvelio.recording.AccountSupport.lastToast;
import static com.elvelio.recording.AccountSupport.settle;
import static com.elvelio.recording.AccountSupport.storedUser;
import static com.elvelio.recording.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elvelio.recording.activity.LoginActivity;
import com.elvelio.recording.activity.WXLoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stub.StandInServer;

/**
 * Login by SMS code, reached as a user reaches it: the login screen's "手机号登录" opens it.
 */
@RunWith(AppTestRunner.class)
public class AccountSmsLoginTest {

    private static final String PHONE = "13800138000";

    @Test
    public void aCodeFromTheServerLogsInAndStoresTheUser() {
        WXLoginActivity wxLogin = Robolectric.buildActivity(WXLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXLoginActivity.class)).setup().get();
        wxLogin.mBinding.mobileLogin.performClick();
        assertTrue(wxLogin.isFinishing());
        LoginActivity login = follow(wxLogin, LoginActivity.class).get();

        // A number of the wrong form is refused with the app's hint, and no code is sent.
        login.mBinding.inputEtPhone.setText("1380013800");
        login.mBinding.inputTvGetVerifyCode.performClick();
        assertEquals(login.getString(R.string.phone_pattern_hint), lastToast());
        assertNull(StandInServer.shared().lastSmsCode("1380013800"));

        // Asking for a code: the server writes a new one to its log and the 60-second wait starts.
        login.mBinding.inputEtPhone.setText(PHONE);
        login.mBinding.inputTvGetVerifyCode.performClick();
        waitFor("the code countdown", () -> login.countDownTimer != null);
        String code = StandInServer.shared().lastSmsCode(PHONE);
        assertNotNull(code);
        assertFalse(login.mBinding.inputTvGetVerifyCode.isEnabled());
        assertEquals(login.getString(R.string.verify_code_countdown, 60L),
                login.mBinding.inputTvGetVerifyCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(login.getString(R.string.verify_code_countdown, 30L),
                login.mBinding.inputTvGetVerifyCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(login.mBinding.inputTvGetVerifyCode.isEnabled());
        assertEquals(login.getString(R.string.agin_get_verify_code), login.mBinding.inputTvGetVerifyCode.getText().toString());

        // The right code with the agreement unticked: the app asks for the agreement.
        login.mBinding.inputEtCode.setText(code);
        assertFalse(login.mBinding.checkAgree.isChecked());
        login.mBinding.btnLogin.performClick();
        assertEquals(login.getString(R.string.not_agree_agreement), lastToast());

        // A wrong code does not log in.
        login.mBinding.checkAgree.performClick();
        login.mBinding.inputEtCode.setText(code.equals("000000") ? "000001" : "000000");
        login.mBinding.btnLogin.performClick();
        settle();
        assertFalse(login.isFinishing());
        assertFalse(RecordApplication.instance.isLoggedIn());
        assertEquals("the server refused it and keeps the code", code, StandInServer.shared().lastSmsCode(PHONE));

        // The code from the server logs in: the user is stored and the screen closes.
        login.mBinding.inputEtCode.setText(code);
        login.mBinding.btnLogin.performClick();
        waitFor("the login", login::isFinishing);
        JsonObject user = storedUser();
        assertEquals(PHONE, user.get("account").getAsString());
        assertEquals("用户8000", RecordApplication.instance.getLoginUser().getNickname());
        assertNotEquals("", LoginActivity.loginToken());
        assertNull("a code serves one login", StandInServer.shared().lastSmsCode(PHONE));
    }
}
