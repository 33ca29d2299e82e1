package com.elvelio.recording;

import static com.elvelio.recording.AccountSupport.logIn;
import static com.elvelio.recording.AccountSupport.storedUser;
import static com.elvelio.recording.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.elvelio.recording.activity.CustomerServiceActivity;
import com.elvelio.recording.activity.MainActivity;
import com.elvelio.recording.activity.SettingActivity;
import com.elvelio.recording.activity.VipOldActivity;
import com.elvelio.recording.activity.WXLoginActivity;
import com.elvelio.recording.activity.WebViewActivity;
import com.elvelio.recording.databinding.FragmentMyBinding;
import com.elvelio.recording.fragment.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.StandInServer;

/** The My tab of the main screen, opened by tapping its tab. */
@RunWith(AppTestRunner.class)
public class AccountMyTabTest {

    private static final String PHONE = "13900139001";

    @Test
    public void showsTheUserRefreshedFromTheServerAndOpensEachRow() throws Exception {
        logIn(PHONE);
        assertEquals(0, storedUser().get("isVip").getAsInt());
        // The server makes the user VIP after the login; the tab fetches the user again.
        StandInServer.shared().setVip(PHONE, true);
        MainActivity main = openMyTab();
        FragmentMyBinding my = ((MyFragment) main.fragments[2]).mBinding;
        assertEquals("用户9001", my.tvName.getText().toString());
        waitFor("the user from the server", () -> my.tvSub.getText().toString().startsWith("VIP会员，到期时间："));
        assertTrue(RecordApplication.instance.isVipUser());
        assertEquals(1, storedUser().get("isVip").getAsInt());
        assertTrue(my.tvSub.getText().toString().endsWith(RecordApplication.instance.getLoginUser().getVipEndTime()));

        // A logged-in user stays here when tapping the name or the avatar.
        my.tvName.performClick();
        my.MyFragmentIvAvatar.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        assertOpens(main, my.myVip, VipOldActivity.class);
        assertEquals("意见反馈", assertOpens(main, my.myHelp, WebViewActivity.class).getStringExtra("title"));
        assertEquals("关于我们", assertOpens(main, my.myAbout, WebViewActivity.class).getStringExtra("title"));
        assertOpens(main, my.myService, CustomerServiceActivity.class);
        assertOpens(main, my.mySetting, SettingActivity.class);
    }

    @Test
    public void aLoggedOutUserIsSentToLogin() {
        MainActivity main = openMyTab();
        FragmentMyBinding my = ((MyFragment) main.fragments[2]).mBinding;
        assertEquals(main.getString(R.string.login_register), my.tvName.getText().toString());
        assertOpens(main, my.tvName, WXLoginActivity.class);
        assertOpens(main, my.MyFragmentIvAvatar, WXLoginActivity.class);
        assertOpens(main, my.myVip, WXLoginActivity.class);
        assertOpens(main, my.mySetting, SettingActivity.class);
    }

    private static MainActivity openMyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        ((ViewGroup) main.mBinding.ctlMain.getChildAt(0)).getChildAt(2).performClick();
        TestSupport.waitFor("the My tab", () -> main.currentFragment == main.fragments[2]);
        return main;
    }

    private static Intent assertOpens(Activity activity, View row, Class<? extends Activity> screen) {
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
