package com.elvelio.recording;

import static com.elvelio.recording.ScreenSupport.fetch;
import static com.elvelio.recording.ScreenSupport.logIn;
import static com.elvelio.recording.ScreenSupport.opens;
import static com.elvelio.recording.ScreenSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvelio.recording.activity.LoginActivity;
import com.elvelio.recording.activity.MainActivity;
import com.elvelio.recording.activity.SettingActivity;
import com.elvelio.recording.activity.WXLoginActivity;
import com.elvelio.recording.activity.WebViewActivity;
import com.elvelio.recording.fragment.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import stub.StandInServer;

/**
 * The in-app web pages, each opened the way a user opens it: feedback and about from the My tab,
 * the agreement and the privacy policy from settings and from both login screens, the cancellation
 * notice from the account-cancel dialog. Each page shows its title, loads its address (the
 * agreements from the stand-in server, which serves them) and is left by its back button.
 */
@RunWith(AppTestRunner.class)
public class WebPagesTest {
    private static final String PAGES = "/appManage/app/article/u/protocolInfo?protocolId=";
    static final String AGREEMENT = PAGES + "eafd46a1a9e04a31929b0c2255f8e0da";
    static final String PRIVACY = PAGES + "b3818e8fc3d549f59d395cfe4f6b4f89";
    private static final String CANCEL_NOTICE = PAGES + "adc4933e6a9c4113b8565785cfa4c96e";

    @Test
    public void pagesFromTheMyTabSettingsAndLoginShowTheirTitleAndUrlAndBackLeaves() {
        MainActivity main = startMain();
        ((ViewGroup) main.mBinding.ctlMain.getChildAt(0)).getChildAt(2).performClick();
        MyFragment my = (MyFragment) main.fragments[2];

        leaves(opens(WebViewActivity.class, () -> my.mBinding.myHelp.performClick()),
                "意见反馈", "http://feedback.example/form");
        leaves(opens(WebViewActivity.class, () -> my.mBinding.myAbout.performClick()),
                "关于我们", "http://www.company.example/about/");

        SettingActivity settings = opens(SettingActivity.class, () -> my.mBinding.mySetting.performClick());
        leavesServerPage(opens(WebViewActivity.class, () -> settings.mBinding.tvAgreement.performClick()),
                "服务协议", AGREEMENT, "用户协议");
        leavesServerPage(opens(WebViewActivity.class, () -> settings.mBinding.tvPrivacy.performClick()),
                "隐私政策", PRIVACY, "隐私协议");

        // Logged out, the avatar leads to the WeChat login screen, and from there to the phone login.
        WXLoginActivity wxLogin = opens(WXLoginActivity.class, () -> my.mBinding.MyFragmentIvAvatar.performClick());
        leavesServerPage(opens(WebViewActivity.class, () -> wxLogin.mBinding.xieyi.performClick()),
                "用户协议", AGREEMENT, "用户协议");
        leavesServerPage(opens(WebViewActivity.class, () -> wxLogin.mBinding.yinsi.performClick()),
                "隐私协议", PRIVACY, "隐私协议");
        LoginActivity login = opens(LoginActivity.class, () -> wxLogin.mBinding.mobileLogin.performClick());
        leavesServerPage(opens(WebViewActivity.class, () -> login.mBinding.xieyi.performClick()),
                "用户协议", AGREEMENT, "用户协议");
        leavesServerPage(opens(WebViewActivity.class, () -> login.mBinding.yinsi.performClick()),
                "隐私协议", PRIVACY, "隐私协议");
    }

    @Test
    public void theCancellationNoticeOpensFromTheAccountCancelDialog() {
        logIn("13900000009");
        MainActivity main = startMain();
        ((ViewGroup) main.mBinding.ctlMain.getChildAt(0)).getChildAt(2).performClick();
        MyFragment my = (MyFragment) main.fragments[2];
        SettingActivity settings = opens(SettingActivity.class, () -> my.mBinding.mySetting.performClick());
        assertEquals(View.VISIBLE, settings.mBinding.tvCancel.getVisibility());

        settings.mBinding.tvCancel.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tvContent);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals("《注销须知》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

        leavesServerPage(opens(WebViewActivity.class, () -> links[0].onClick(content)),
                "注销须知", CANCEL_NOTICE, "注销须知");
        assertTrue("the dialog stays for the user's choice", dialog.isShowing());
    }

    /** A page of the stand-in server: shown as above, and the server has it under that heading. */
    static void leavesServerPage(WebViewActivity page, String title, String path, String heading) {
        String url = StandInServer.shared().baseUrl() + path;
        assertTrue(fetch(url).contains(heading));
        leaves(page, title, url);
    }

    /** The page shows its title and loads its address; its back button closes it. */
    static void leaves(WebViewActivity page, String title, String url) {
        assertEquals(title, page.mBinding.tvTitle.getText().toString());
        assertEquals(url, shadowOf(page.mBinding.webView).getLastLoadedUrl());
        page.mBinding.ivBack.performClick();
        assertTrue(title + " stays open after back", page.isFinishing());
    }
}
