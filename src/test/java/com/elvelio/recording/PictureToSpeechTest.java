/*
 * Drives the picture-to-speech flow end to end, and one non-VIP path. The first test logs in,
 * picks a drawn picture from the home grid, and waits for recognition to start the text screen.
 * Because Robolectric only records started activities, it then builds that screen from the
 * recorded intent. Next it edits the text, picks a voice in the popup, and plays the synthesis
 * through a Speaker. Last it checks the exit prompt and that saving writes one database record
 * matching the WAV file. The second test opens the screen directly with an intent, then checks the
 * empty-text refusal, the trial cut, the trial-over dialog, and the VIP and login redirects.
 */
package com.elvelio.recording;

import static com.elvelio.recording.TestSupport.screenshot;
import static com.elvelio.recording.TestSupport.waitFor;
import static com.elvelio.recording.VoiceScreens.drawPicture;
import static com.elvelio.recording.VoiceScreens.enterName;
import static com.elvelio.recording.VoiceScreens.markedVoiceRows;
import static com.elvelio.recording.VoiceScreens.pick;
import static com.elvelio.recording.VoiceScreens.row;
import static com.elvelio.recording.VoiceScreens.started;
import static com.elvelio.recording.VoiceScreens.waitInTime;
import static com.elvelio.recording.VoiceScreens.wavMillis;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.elvelio.recording.activity.PictureToAudioActivity;
import com.elvelio.recording.activity.WXLoginActivity;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.databinding.ActivityPictureToAudioBinding;
import com.elvelio.recording.databinding.LayoutSwitchAnchorBinding;
import com.elvelio.recording.fragment.HomeFragment;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import db.ScriptDao;

/**
 * Picture to speech: the home screen's 图片转语音 card, the same OCR as picture to text, then the
 * text screen's voice popup, listening through the NUI TTS stand-in (espeak-ng) and saving.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureToSpeechTest {

    /**
     * Permissions are granted before each test so the picker and recording paths are not stopped
     * by a permission request.
     */
    @Before
    public void grant() {
        VoiceScreens.grantPermissions();
    }

    @Test
    public void aPictureIsReadEditedSpokenInTheChosenVoiceAndSaved() throws Exception {
        // Logs in with the flag that the picture-to-text test uses for the user who may open the
        // picker.
        VoiceScreens.login(true);
        HomeFragment home = VoiceScreens.home();
        File picture = drawPicture("picture-to-speech.png", "GOOD MORNING", "SEE YOU AT NINE");
        row(home.mBinding.rvItem, 5).performClick();
        started(PictureSelectorActivity.class);
        pick(picture);
        // Recognition finishes off the main thread by starting the text screen, so the test polls
        // until an activity is recorded as started. peekNextStartedActivity leaves it in place for
        // started to read.
        waitFor("the recognised text", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = started(PictureToAudioActivity.class);
        // The activity is built from the recorded intent, because the recorded start does not
        // launch anything.
        PictureToAudioActivity screen = Robolectric.buildActivity(PictureToAudioActivity.class, intent).setup().get();
        ActivityPictureToAudioBinding b = screen.binding;
        assertEquals("图片转语音", b.tvTitle.getText().toString());
        // Each recognised line ends in a newline, the last one too.
        assertEquals("GOOD MORNING\nSEE YOU AT NINE\n", b.etInfo.getText().toString());

        // The text is the user's to change.
        String text = "Good morning.\nSee you at ten.\n";
        // This replaces the recognised text, so the saved record's content must equal this text
        // and not the recognised one.
        b.etInfo.setText(text);

        // The voice popup: the category 童声, its second voice; choosing it closes the popup.
        b.tvSwitchAnchor.performClick();
        assertTrue(screen.voicePopup.window.isShowing());
        LayoutSwitchAnchorBinding popup = screen.anchorBinding;
        // Row 4 is a category; choosing it fills the second list, where no voice is marked yet
        // because the chosen voice is in another category.
        row(popup.rvItem, 4).performClick();
        assertEquals("", markedVoiceRows(popup.rvItem1));
        // Choosing voice row 1 both sets selectedVoice and closes the popup, with no press of the
        // confirm button.
        row(popup.rvItem1, 1).performClick();
        assertFalse(screen.voicePopup.window.isShowing());
        assertEquals("sitong", screen.selectedVoice.getId());
        assertEquals("思彤", b.tvSwitchAnchor.getText().toString());
        // Opened again, it shows the chosen voice marked; 确定 closes it.
        b.tvSwitchAnchor.performClick();
        // The marked rows are given as a string of indexes; here only row 1 is marked.
        assertEquals("1", markedVoiceRows(popup.rvItem1));
        popup.butSwitch.performClick();
        assertFalse(screen.voicePopup.window.isShowing());

        // The Speaker is closed by try-with-resources when the block ends. Its bytes count is
        // compared below with the output file's length, so the whole file must have been played.
        try (VoiceScreens.Speaker speaker = new VoiceScreens.Speaker()) {
            b.btnTry.performClick();
            assertEquals("试听中，点击取消", b.btnTry.getText().toString());
            // All three conditions must hold together: synthesis done, player stopped, and the
            // button label back to its idle text.
            waitInTime("the speech", () -> screen.synthesisDone && !screen.ttsPlayer.running
                    && "试听".equals(b.btnTry.getText().toString()));
            screenshot(screen, "ocr-02-picture-spoken");
            long millis = wavMillis(new File(screen.outputPath).toPath());
            // The synthesised sentence is expected to last between 1 and 6 seconds.
            assertTrue("speech of " + millis + " ms", millis > 1000 && millis < 6000);
            assertEquals(new File(screen.outputPath).length(), speaker.bytes);
            String elapsed = b.tvStartTime.getText().toString();
            // The elapsed label is hh:mm:ss with a single-digit seconds field, so playback stayed
            // under 10 s.
            assertTrue(elapsed, elapsed.matches("00:00:0\\d"));
            // The seconds field may lag the audio by up to one second. For example, 3400 ms of
            // audio gives 3400 / 1000 - 1 = 2, so the label must show at least 00:00:02.
            assertTrue(elapsed + " for " + millis + " ms", Integer.parseInt(elapsed.substring(6)) >= millis / 1000 - 1);
        }

        // Leaving now would lose the audio: it asks first, and 取消 stays.
        b.ivBack.performClick();
        // Going back after a full synthesis opens a confirm dialog whose go button reads 退出.
        // Cancel must close it and leave the screen open.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("退出", ((TextView) ask.findViewById(R.id.btnGo)).getText().toString());
        ask.findViewById(R.id.btnCancel).performClick();
        assertFalse(ask.isShowing());
        assertFalse(screen.isFinishing());

        b.btnSave.performClick();
        // enterName types the record's name into the save dialog; ".wav" is added to it.
        enterName("see you");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        List<ScriptBean> records = ScriptDao.queryScripts(screen);
        assertEquals(1, records.size());
        ScriptBean record = records.get(0);
        // The file is saved under the app's external files directory as the entered name plus
        // ".wav".
        Path saved = screen.getExternalFilesDir("").toPath().resolve("see you.wav");
        assertEquals("see you.wav", record.getTitle());
        assertEquals(saved.toString(), record.getPath());
        assertEquals("3", record.getFromType());
        assertEquals(text, record.getContent());
        // The returned length is not used here. The record's duration is checked against the byte
        // count instead.
        wavMillis(saved);
        // 16 kHz mono 16-bit audio is 32000 bytes a second, and integer division rounds down,
        // header bytes included. For example, a 112,044-byte file gives 3 s, so durations is 3000
        // and duration is "00:00:03".
        long seconds = saved.toFile().length() / 32000;
        assertEquals(seconds * 1000, (long) record.getDurations());
        assertEquals(String.format("00:00:%02d", seconds), record.getDuration());
    }

    @Test
    public void withoutVipOnlyTheTrialIsHeardAndNothingIsKept() throws Exception {
        // The screen as OcrTextObserver opens it for 图片转语音, for a user who is not logged in.
        String text = "The first fifty letters are free to hear for all. The rest is for members.";
        // These are the extras that open the screen: the text to speak, and the title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureToAudioActivity.class)
                .putExtra("ocr", text).putExtra("title", "图片转语音");
        PictureToAudioActivity screen = Robolectric.buildActivity(PictureToAudioActivity.class, intent).setup().get();
        ActivityPictureToAudioBinding b = screen.binding;
        // A user who is not logged in sees the trial label on the listen button.
        assertEquals("免费试听前50字", b.btnTry.getText().toString());

        // An empty text is refused.
        b.etInfo.setText("");
        b.btnTry.performClick();
        // The refusal toast is posted, so the looper runs before the toast is read.
        VoiceScreens.idle();
        assertEquals("请输入要转换的内容～", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.ttsPlayer.running);

        // The trial speaks the first 50 characters; when it has played, the trial-over dialog.
        b.etInfo.setText(text);
        b.btnTry.performClick();
        // Only the first TRIAL_CHARS characters are sent for synthesis. The text is longer than
        // that, so the substring is a true cut.
        assertEquals(text.substring(0, PictureToAudioActivity.TRIAL_CHARS), screen.inputText);
        // The trial-over dialog appears once the trial audio has played, which happens off the
        // main thread, so the test polls.
        waitFor("the trial", () -> screen.testOverDialog != null && screen.testOverDialog.isShowing());
        assertEquals("试听结束", screen.testOverBinding.tvTitle.getText().toString());
        screen.testOverBinding.btnCancel.performClick();

        // Nothing is kept: saving leads to VIP, whose button leads a logged-out user to login.
        b.btnSave.performClick();
        // Saving reuses the same dialog with the membership message; its go button sends a
        // logged-out user to login.
        assertTrue(screen.testOverDialog.isShowing());
        assertEquals("保存音频需要开通会员", screen.testOverBinding.tvRemindContent.getText().toString());
        screen.testOverBinding.btnGo.performClick();
        started(WXLoginActivity.class);

        // Only a trial was heard, so leaving does not ask.
        b.ivBack.performClick();
        // After only a trial there is nothing to lose, so back finishes the screen without asking.
        assertTrue(screen.isFinishing());
    }
}
