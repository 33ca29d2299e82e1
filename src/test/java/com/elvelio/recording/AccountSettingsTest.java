package com.elvelio.recording;

import static com.elvelio.recording.AccountSupport.follow;
import static com.elvelio.recording.AccountSupport.lastToast;
import static com.elvelio.recording.AccountSupport.logIn;
import static com.elvelio.recording.AccountSupport.post;
import static com.elvelio.recording.AccountSupport.storeUser;
import static com.elvelio.recording.AccountSupport.storedUser;
import static com.elvelio.recording.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvelio.recording.activity.LoginActivity;
import com.elvelio.recording.activity.MainActivity;
import com.elvelio.recording.activity.SettingActivity;
import com.elvelio.recording.fragment.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import okhttp3.FormBody;

/** Settings, opened from the My tab's settings row. */
@RunWith(AppTestRunner.class)
public class AccountSettingsTest {

    @Test
    public void clearsTheCacheShowsTheVersionAndLogsOut() throws Exception {
        logIn("13600136003");
        // The token is read while logged in, because logging out clears the stored user and the
        // later server check still needs the old value.
        String token = LoginActivity.loginToken();
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.tmp");
        // This writes 300 × 1024 = 307200 zero bytes, so the screen should show "300.00KB" before
        // clearing and "0KB" after.
        Files.write(cached.toPath(), new byte[300 * 1024]);
        SettingActivity settings = openSettings();

        waitFor("the cache size", () -> "300.00KB".equals(settings.mBinding.tvCacheSize.getText().toString()));
        settings.mBinding.tvClear.performClick();
        waitFor("the cleared cache", () -> "0KB".equals(settings.mBinding.tvCacheSize.getText().toString()));
        assertFalse(cached.exists());
        assertEquals("V1.0", settings.mBinding.tvVersion.getText().toString());

        // Logout asks first; "取消" keeps the user.
        settings.mBinding.btnOutLogin.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.is_logout), ((TextView) ask.findViewById(R.id.tvContent)).getText().toString());
        // Declining closes the dialog but must leave the stored user in place.
        ask.findViewById(R.id.tv_exit).performClick();
        assertFalse(ask.isShowing());
        assertNotNull(storedUser());

        settings.mBinding.btnOutLogin.performClick();
        // This is the second logout click, and it confirms instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub).performClick();
        waitFor("the logout", settings::isFinishing);
        assertNull(storedUser());
        // The old token now gets -101, the status this file ties to a session the server does not
        // know, so the logout also ended the session on the server.
        assertEquals(-101, post("/appManage/app/user/info", new FormBody.Builder().add("token", token).build())
                .get("statusCode").getAsInt());
    }

    @Test
    public void cancellingTheAccountAsksThenTheServerDropsIt() throws Exception {
        // Each test logs in with its own phone number.
        String phone = "13600136004";
        logIn(phone);
        String token = LoginActivity.loginToken();
        SettingActivity settings = openSettings();
        assertEquals(View.VISIBLE, settings.mBinding.tvCancel.getVisibility());

        settings.mBinding.tvCancel.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("账号注销", ((TextView) ask.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(((TextView) ask.findViewById(R.id.tvContent)).getText().toString().contains("《注销须知》"));
        ask.findViewById(R.id.tv_exit).performClick();
        assertNotNull(storedUser());

        settings.mBinding.tvCancel.performClick();
        // Confirming the cancellation should store nothing, show the "账号已注销" toast and make the
        // server forget the token.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub).performClick();
        waitFor("the cancellation", settings::isFinishing);
        assertEquals("账号已注销", lastToast());
        assertNull(storedUser());
        assertEquals(-101, post("/appManage/app/user/info", new FormBody.Builder().add("token", token).build())
                .get("statusCode").getAsInt());
    }

    @Test
    public void anUnknownSessionLogsOut() {
        // A session the server does not know (-101), for the logout and for the cancellation.
        storeUser("13600136005", "no-such-session", false);
        SettingActivity settings = openSettings();
        settings.mBinding.btnOutLogin.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub).performClick();
        waitFor("the logout", settings::isFinishing);
        assertNull(storedUser());

        // The user is stored again because the logout just above cleared it, and the cancellation
        // needs a logged-in screen to offer its button.
        storeUser("13600136005", "no-such-session", false);
        SettingActivity again = openSettings();
        again.mBinding.tvCancel.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub).performClick();
        waitFor("the cancellation", again::isFinishing);
        assertNull(storedUser());

        // Logged out, the settings offer neither.
        SettingActivity loggedOut = openSettings();
        assertEquals(View.GONE, loggedOut.mBinding.btnOutLogin.getVisibility());
        assertEquals(View.GONE, loggedOut.mBinding.tvCancel.getVisibility());
    }

    /**
     * Each call builds a fresh MainActivity, so every screen starts from whatever user is stored
     * at that moment.
     */
    private static SettingActivity openSettings() {
        // The tab bar is taken as ctlMain's first child, and its child 2 is the tab whose fragment
        // is fragments[2], cast here to MyFragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        ((ViewGroup) main.mBinding.ctlMain.getChildAt(0)).getChildAt(2).performClick();
        ((MyFragment) main.fragments[2]).mBinding.mySetting.performClick();
        // follow asserts that the settings row started a SettingActivity, then builds and sets it
        // up with that intent.
        return follow(main, SettingActivity.class).get();
    }
}
