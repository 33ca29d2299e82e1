/*
 * Covers the picture-to-text card on the home grid, for a VIP user and for users who may not use
 * it. Picking a picture shows a loading dialog while recognition runs off the main thread.
 * Recognised text ends in the text screen being started, which the test builds from the recorded
 * intent. No text, or an error reply, hides the dialog and shows a retry toast instead. Each pick
 * goes through the picker activity, and started consumes each recorded start in turn.
 */
package com.elvelio.recording;

import static com.elvelio.recording.TestSupport.screenshot;
import static com.elvelio.recording.TestSupport.waitFor;
import static com.elvelio.recording.VoiceScreens.drawPicture;
import static com.elvelio.recording.VoiceScreens.pick;
import static com.elvelio.recording.VoiceScreens.row;
import static com.elvelio.recording.VoiceScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elvelio.recording.activity.PictureToAudioActivity;
import com.elvelio.recording.activity.VipOldActivity;
import com.elvelio.recording.activity.WXLoginActivity;
import com.elvelio.recording.fragment.HomeFragment;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Picture to text: the home screen's 图片转文字 card, the picture picker's result, the Baidu token and
 * OCR calls (the stand-in server hands the picture to tesseract), and the screen the text opens in.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureToTextTest {

    @Before
    public void grant() {
        VoiceScreens.grantPermissions();
    }

    /**
     * Peeks without consuming, so a later started call still sees the same intent.
     */
    private static boolean somethingStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    @Test
    public void aVipUsersPictureIsReadIntoTheTextScreen() throws Exception {
        VoiceScreens.login(true);
        HomeFragment home = VoiceScreens.home();
        File picture = drawPicture("picture-to-text.jpg", "HELLO WORLD", "READ THIS PICTURE");

        row(home.mBinding.rvItem, 4).performClick();
        started(PictureSelectorActivity.class);
        pick(picture);
        // The loading dialog is already showing when pick returns, before any reply has come.
        assertTrue(home.loadingDialog.isShowing());
        waitFor("the recognised text", PictureToTextTest::somethingStarted);
        // The dialog is hidden by the time the next screen is started.
        assertFalse(home.loadingDialog.isShowing());

        Intent intent = started(PictureToAudioActivity.class);
        PictureToAudioActivity screen = Robolectric.buildActivity(PictureToAudioActivity.class, intent).setup().get();
        // The same screen class serves both flows; the title extra makes it read as picture to
        // text.
        assertEquals("图片转文字", screen.binding.tvTitle.getText().toString());
        assertEquals("HELLO WORLD\nREAD THIS PICTURE\n", screen.binding.etInfo.getText().toString());
        screenshot(screen, "ocr-01-picture-to-text");
    }

    @Test
    public void onlyVipUsersPickAndAPictureWithoutTextIsSaidSo() throws Exception {
        HomeFragment home = VoiceScreens.home();

        // Logged out: the login screen; logged in without VIP: the VIP page. No picker opens.
        row(home.mBinding.rvItem, 4).performClick();
        // Each started call takes the recorded start, so the next check sees only what the next
        // click starts.
        started(WXLoginActivity.class);
        VoiceScreens.login(false);
        row(home.mBinding.rvItem, 4).performClick();
        started(VipOldActivity.class);
        // Neither denied click opened the picker: nothing else was recorded as started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        VoiceScreens.login(true);
        row(home.mBinding.rvItem, 4).performClick();
        started(PictureSelectorActivity.class);
        // A picture drawn with no lines of text makes recognition return nothing, which gives the
        // retry toast and no new screen.
        pick(drawPicture("no-text.jpg"));
        waitFor("the recognition to end", () -> !home.loadingDialog.isShowing());
        // The toast is posted after the dialog closes, so the looper runs first.
        VoiceScreens.idle();
        assertEquals("未识别到文字，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(somethingStarted());

        // An empty picture file gets the OCR service's error reply: the loading dialog goes too.
        ShadowToast.reset();
        File empty = new File("target/pictures/empty.jpg").getAbsoluteFile();
        // A zero-length file gets an error reply, not an empty result; both cases end in the same
        // toast.
        new FileOutputStream(empty).close();
        Thread.sleep(900); // PictureSelector ignores an open within 800 ms (real time) of the last
        row(home.mBinding.rvItem, 4).performClick();
        started(PictureSelectorActivity.class);
        pick(empty);
        assertTrue(home.loadingDialog.isShowing());
        waitFor("the error reply", () -> !home.loadingDialog.isShowing());
        VoiceScreens.idle();
        assertEquals("未识别到文字，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(somethingStarted());
    }
}
