package com.elvelio.recording;

import static com.elvelio.recording.TestSupport.screenshot;
import static com.elvelio.recording.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        StandInServer.shared().setAppUseable(0);
    }

    @Test
    public void firstStartAgreesAndReachesTheMainScreenWithItsTabs() {
        ActivityController<SplashActivity> splash = launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        screenshot(splash.get(), "01-splash");
        screenshot(agreement.getWindow().getDecorView(), "02-agreement");

        agreement.findViewById(R.id.btnCommit).performClick();
        MainActivity main = reachMain(splash);
        assertEquals(3, main.mBinding.ctlMain.getTabCount());
        String[] names = {"03-main-home", "04-main-files", "05-main-my"};
        for (int tab = 0; tab < 3; tab++) {
            main.mBinding.ctlMain.setCurrentTab(tab);
            main.selectPage(tab);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab == 1 ? View.VISIBLE : View.GONE, main.mBinding.tvDeal.getVisibility());
            screenshot(main, names[tab]);
        }
    }

    @Test
    public void decliningTheAgreementClosesTheApp() {
        ActivityController<SplashActivity> splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        assertTrue(splash.get().isFinishing());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void aLaterStartSkipsTheAgreement() {
        DatabaseHandle.getInstance().store.putBoolean("PREFERENCE_FIRST_LOGIN", false);
        ActivityController<SplashActivity> splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        reachMain(splash);
    }

    private static ActivityController<SplashActivity> launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    static MainActivity reachMain(ActivityController<SplashActivity> splash) {
        waitFor("the main screen", () -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertFalse(main.isFinishing());
        return main;
    }
}
