package com.elvelio.recording;

import static com.elvelio.recording.ScreenSupport.opens;
import static com.elvelio.recording.TestSupport.screenshot;
import static com.elvelio.recording.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elvelio.recording.activity.MainActivity;
import com.elvelio.recording.activity.SplashActivity;
import com.elvelio.recording.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.ServerSocket;

import stub.StandInServer;
import storage.DatabaseHandle;

/**
 * The start from the launcher, as the README's start command runs it: each screen it reaches is
 * written to target/screens.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Before
    public void grantPhoneState() {
        // The permission is granted before any launch, so SplashActivity finds READ_PHONE_STATE
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        StandInServer.shared().setAppUseable(0);
    }

    @Test
    public void firstStartAgreesAndReachesTheMainScreenWithItsTabs() {
        ActivityController<SplashActivity> splash = launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        screenshot(splash.get(), "01-splash");
        // The dialog has its own window, so its decor view is captured rather than the activity.
        screenshot(agreement.getWindow().getDecorView(), "02-agreement");

        // The two links open the agreement pages of the server; the dialog waits for the choice.
        WebPagesTest.leavesServerPage(opens(WebViewActivity.class, () -> agreement.findViewById(R.id.tv_agreement).performClick()),
                "用户协议", WebPagesTest.AGREEMENT, "用户协议");
        WebPagesTest.leavesServerPage(opens(WebViewActivity.class, () -> agreement.findViewById(R.id.tv_privacy).performClick()),
                "隐私协议", WebPagesTest.PRIVACY, "隐私协议");
        // Opening either link leaves the dialog up and the splash running until a choice is made.
        assertTrue(agreement.isShowing());
        assertFalse(splash.get().isFinishing());

        agreement.findViewById(R.id.btnCommit).performClick();
        MainActivity main = reachMain(splash);
        assertEquals(3, main.mBinding.ctlMain.getTabCount());
        String[] names = {"03-main-home", "04-main-files", "05-main-my"};
        // setCurrentTab only moves the tab bar, while selectPage switches the page; idling the
        // main looper runs the posted work before the visibility check and the screenshot.
        for (int tab = 0; tab < 3; tab++) {
            main.mBinding.ctlMain.setCurrentTab(tab);
            main.selectPage(tab);
            shadowOf(Looper.getMainLooper()).idle();
            // tvDeal is shown only on tab 1, the files tab, and is gone on the others.
            assertEquals(tab == 1 ? View.VISIBLE : View.GONE, main.mBinding.tvDeal.getVisibility());
            screenshot(main, names[tab]);
        }
    }

    @Test
    public void decliningTheAgreementClosesTheApp() {
        ActivityController<SplashActivity> splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        assertTrue(splash.get().isFinishing());
        // Declining starts no activity at all.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    /**
     * A later start asks for the config at once and goes on to the main screen whatever the reply:
     * useable 0 (no ad), useable 1 (the ad stand-in has no ad), a reply that is not OK, and no
     * reply at all (the request goes through a proxy address where nothing listens, so it fails
     * without touching the shared server).
     */
    @Test
    public void aLaterStartSkipsTheAgreementAndGoesOnWhateverTheConfigReply() throws IOException {
        // Clearing the first-start flag before launch is what makes the splash skip the agreement.
        DatabaseHandle.getInstance().store.putBoolean("PREFERENCE_FIRST_LOGIN", false);
        ActivityController<SplashActivity> splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        reachMain(splash);
        // enabled follows the ad switch: it is false here and true after useable 1 at the end.
        assertNull("useable 0 asks for no ad", splash.get().adNative);
        assertFalse(RecordApplication.instance.enabled);

        // The server now sends a reply that is not OK. It is set back to OK right after, so the
        // proxy case below fails only for lack of a reply.
        StandInServer.shared().setConfigOk(false);
        splash = launch();
        reachMain(splash);
        assertNull(splash.get().adNative);
        assertFalse(RecordApplication.instance.enabled);
        StandInServer.shared().setConfigOk(true);

        ProxySelector system = ProxySelector.getDefault();
        int nobody;
        // Port 0 picks a free loopback port, and closing the socket leaves nothing listening on
        // it, so connections through the proxy are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            nobody = socket.getLocalPort();
        }
        ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress(InetAddress.getLoopbackAddress(), nobody)));
        try {
            splash = launch();
            reachMain(splash);
        } finally {
            // It is restored in finally because the default ProxySelector is JVM-wide, and later
            // tests would otherwise have their requests refused.
            ProxySelector.setDefault(system);
        }
        assertNull(splash.get().adNative);

        StandInServer.shared().setAppUseable(1);
        splash = launch();
        reachMain(splash);
        assertNotNull("useable 1 asks for a splash ad", splash.get().adNative);
        assertTrue(RecordApplication.instance.enabled);
    }

    @After
    public void defaultConfigReply() {
        // The server is shared by every test, so its defaults are restored even when a test fails
        // midway.
        StandInServer.shared().setConfigOk(true);
        StandInServer.shared().setAppUseable(0);
    }

    private static ActivityController<SplashActivity> launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup drives the activity through create, start and resume, as a real launch would.
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    static MainActivity reachMain(ActivityController<SplashActivity> splash) {
        // peek leaves the intent in place, so the next line reads the same intent that ended the
        // wait.
        waitFor("the main screen", () -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // MainActivity is built from the exact intent the splash sent, so that intent's extras
        // reach it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertFalse(main.isFinishing());
        return main;
    }
}
