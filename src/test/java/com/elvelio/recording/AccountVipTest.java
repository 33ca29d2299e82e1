package com.elvelio.recording;

import static com.elvelio.recording.AccountSupport.follow;
import static com.elvelio.recording.AccountSupport.lastToast;
import static com.elvelio.recording.AccountSupport.logIn;
import static com.elvelio.recording.AccountSupport.post;
import static com.elvelio.recording.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elvelio.recording.activity.LoginActivity;
import com.elvelio.recording.activity.MainActivity;
import com.elvelio.recording.activity.VipOldActivity;
import com.elvelio.recording.activity.WXLoginActivity;
import com.elvelio.recording.activity.WebViewActivity;
import com.elvelio.recording.activity.WordToAudioActivity;
import com.elvelio.recording.fragment.HomeFragment;
import com.elvelio.recording.fragment.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import stub.StandInServer;

/** The VIP screen, opened from the My tab's VIP row. */
@RunWith(AppTestRunner.class)
public class AccountVipTest {

    /**
     * This number also keys the server's unpaid-order count, so ordering twice with it breaks the
     * count of 1 below.
     */
    private static final String PHONE = "13700137002";

    @Test
    public void choosingAPlanAndPayingMakesAnUnpaidOrder() throws Exception {
        logIn(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        ((ViewGroup) main.mBinding.ctlMain.getChildAt(0)).getChildAt(2).performClick();
        ((MyFragment) main.fragments[2]).mBinding.myVip.performClick();
        // The screen is reached by clicking index 2 of the tab bar's first child, which is the My
        // tab whose fragment is fragments[2], and then that tab's VIP row.
        VipOldActivity vip = follow(main, VipOldActivity.class).get();
        // The header shows the user's name, expected as 用户 plus the last four digits of PHONE.
        assertEquals("用户7002", vip.mBinding.tvHead.getText().toString());

        // The plans come from the server; the first is chosen until the user taps another.
        waitFor("the plans", () -> vip.vipTypes.size() == 4);
        assertEquals("月度会员", vip.vipTypes.get(0).getName());
        // emptyText is the chosen plan as a 1-based string: "1" for row 0 by default, and "2"
        // after the tap on row 1.
        assertEquals("1", vip.emptyText);
        RecyclerView plans = vip.mBinding.vipRy;
        // Rows are bound only after layout, so the holder at position 1 may be null until the wait
        // sees it.
        waitFor("the plan rows", () -> plans.findViewHolderForAdapterPosition(1) != null);
        plans.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rootView).performClick();
        assertEquals("2", vip.emptyText);

        // Paying orders the plan; WeChat Pay is not here, so the order stays unpaid and no VIP is given.
        vip.mBinding.vipOpen.performClick();
        // The order is placed asynchronously, and requiring exactly one order also fails if the
        // click ordered twice.
        waitFor("the order", () -> StandInServer.shared().unpaidOrders(PHONE) == 1);
        waitFor("the WeChat Pay answer", () -> "无法调起微信支付，请确认已安装微信".equals(lastToast()));
        assertFalse(RecordApplication.instance.isVipUser());
        // The server's user info, read with the stored token, must agree that no VIP was given.
        assertEquals(0, post("/appManage/app/user/info", new FormBody.Builder().add("token", LoginActivity.loginToken()).build())
                .getAsJsonObject("data").get("isVip").getAsInt());

        // The user agreement link.
        Spanned agreement = (Spanned) vip.mBinding.tvXy.getText();
        ClickableSpan[] links = agreement.getSpans(0, agreement.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals("《用户协议》", agreement.subSequence(agreement.getSpanStart(links[0]), agreement.getSpanEnd(links[0])).toString());
        // Calling onClick directly stands in for a tap on the span's characters.
        links[0].onClick(vip.mBinding.tvXy);
        Intent page = shadowOf(vip).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("用户协议", page.getStringExtra("title"));
        // Only the ending of the id is checked, not the address before it.
        assertTrue(page.getStringExtra("id").endsWith("protocolId=eafd46a1a9e04a31929b0c2255f8e0da"));
    }

    @Test
    public void theGatesLetThroughAUserTheServerMakesVip() throws Exception {
        String phone = "13700137003";
        logIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        HomeFragment home = (HomeFragment) main.fragments[0];
        RecyclerView grid = home.mBinding.rvItem;
        // Waiting for the holder at position 4, the picture-to-text entry, makes sure the grid is
        // laid out.
        waitFor("the home grid", () -> grid.findViewHolderForAdapterPosition(4) != null);

        // Without VIP: picture to text offers VIP, text to speech prompts for it.
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        follow(main, VipOldActivity.class);
        home.mBinding.allAudio.performClick();
        WordToAudioActivity speech = follow(main, WordToAudioActivity.class).get();
        speech.binding.butSynthesis.performClick();
        // The dialog is dismissed so that the last check sees only what the second click does.
        assertTrue(speech.dialog.isShowing());
        speech.dialog.dismiss();

        // The server makes the user VIP; the My tab fetches the user again.
        StandInServer.shared().setVip(phone, true);
        ((ViewGroup) main.mBinding.ctlMain.getChildAt(0)).getChildAt(2).performClick();
        // isVipUser turns true only once the My tab has fetched the user again, asynchronously;
        // tab 0 is then reselected to go back home.
        waitFor("the VIP user", () -> RecordApplication.instance.isVipUser());
        ((ViewGroup) main.mBinding.ctlMain.getChildAt(0)).getChildAt(0).performClick();

        // With VIP: picture to text opens the picker, text to speech goes on to its text check.
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        // This is the same speech screen with its text still empty, so with VIP the button gets
        // past the VIP prompt to the empty-text toast.
        speech.binding.butSynthesis.performClick();
        assertEquals("请输入要转换的内容～", lastToast());
        assertFalse(speech.dialog.isShowing());
    }

    @Test
    public void aLoggedOutUserIsSentToLoginToPay() {
        VipOldActivity vip = Robolectric.buildActivity(VipOldActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VipOldActivity.class)).setup().get();
        // This test has no logIn, so the header shows the login/register string instead of a name.
        assertEquals(vip.getString(R.string.login_register), vip.mBinding.tvHead.getText().toString());
        waitFor("the plans", () -> vip.vipTypes.size() == 4);
        vip.mBinding.vipOpen.performClick();
        follow(vip, WXLoginActivity.class);
        // The header's login row leads to the same login screen that paying does.
        vip.mBinding.rlToLogin.performClick();
        follow(vip, WXLoginActivity.class);
    }
}
