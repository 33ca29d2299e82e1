/*
 * Robolectric tests that drive the text-to-speech screen through its view binding, after granting
 * permissions before each test. The VIP test picks a category and voice, checks that the speed and
 * pitch bars reset to their defaults, synthesizes while a VoiceScreens.Speaker receives the audio,
 * and then saves the output as a ScriptDao record whose fields are checked one by one. The other
 * tests check the refusals for a non-VIP user, for empty text and for saving before synthesis, and
 * check which voice row is marked as the category changes.
 */
package com.elvelio.recording;

import static com.elvelio.recording.TestSupport.screenshot;
import static com.elvelio.recording.VoiceScreens.enterName;
import static com.elvelio.recording.VoiceScreens.markedVoiceRows;
import static com.elvelio.recording.VoiceScreens.row;
import static com.elvelio.recording.VoiceScreens.started;
import static com.elvelio.recording.VoiceScreens.waitInTime;
import static com.elvelio.recording.VoiceScreens.wavMillis;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.elvelio.recording.activity.WXLoginActivity;
import com.elvelio.recording.activity.WordToAudioActivity;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.databinding.ActivityWordToAudioBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import app.audio.VipPromptDialog;
import db.ScriptDao;

/** Text to speech (WordToAudioActivity), opened from the home screen's 文字转语音 card. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextToSpeechTest {
    /**
     * One sentence is both the synthesis input and the expected record content, and its character
     * count is the expected text count.
     */
    private static final String TEXT = "Good morning. The meeting starts at nine.";

    @Before
    public void grant() {
        VoiceScreens.grantPermissions();
    }

    private static WordToAudioActivity open() {
        // Reaching the screen through the home card, and then building the activity from the
        // intent that click started, passes it the same intent extras that real navigation would.
        VoiceScreens.home().mBinding.allAudio.performClick();
        Intent intent = started(WordToAudioActivity.class);
        // setup() carries the activity through create, start and resume, so the binding and lists
        // are filled before the test touches them.
        return Robolectric.buildActivity(WordToAudioActivity.class, intent).setup().get();
    }

    @Test
    public void aVipUsersTextIsSpokenPlayedAndSavedAsAWavRecord() throws Exception {
        VoiceScreens.login(true);
        WordToAudioActivity tts = open();
        ActivityWordToAudioBinding b = tts.binding;

        // The category 直播 (fourth), then its third voice.
        row(b.rvItem, 3).performClick();
        // Choosing a category reloads voiceList, so the size shows the new category's voices were
        // loaded.
        assertEquals(13, tts.voiceList.size());
        row(b.rvItem1, 2).performClick();
        assertEquals("xiaoxian", tts.selectedVoice.getId());

        // Speed and pitch start at the default, move, and come back with 默认.
        assertEquals(0, b.sbSpeechSize.getProgress());
        assertEquals(0, b.sbIntonationSize.getProgress());
        // The speed bar accepts a negative value, as the next assertion confirms, so the default
        // sits in the middle of its range.
        b.sbSpeechSize.setProgress(-250);
        b.sbIntonationSize.setProgress(300);
        assertEquals(-250, b.sbSpeechSize.getProgress());
        b.tvDefault.performClick();
        b.tvDefault0.performClick();
        assertEquals(0, b.sbSpeechSize.getProgress());
        assertEquals(0, b.sbIntonationSize.getProgress());
        // Speed is left off the default so that synthesis runs with a changed setting.
        b.sbSpeechSize.setProgress(100);

        b.etInfo.setText(TEXT);
        // The Speaker is closed by try-with-resources after the checks; its byte count must equal
        // the output file's length.
        try (VoiceScreens.Speaker speaker = new VoiceScreens.Speaker()) {
            b.butSynthesis.performClick();
            // The label changes as soon as the click is handled, before synthesis has finished.
            assertEquals("试听中，点击取消", b.butSynthesis.getText().toString());
            waitInTime("synthesis and playback", () -> tts.synthesisDone && !tts.ttsPlayer.running
                    && "开始合成".equals(b.butSynthesis.getText().toString()));
            screenshot(tts, "tts-01-spoken");

            Path made = new File(tts.outputPath).toPath();
            long millis = wavMillis(made);
            // Bounds of 1.5 to 6 seconds allow for differences in voice timing and still catch
            // empty or truncated audio.
            assertTrue("speech of " + millis + " ms", millis > 1500 && millis < 6000);
            assertEquals(made.toFile().length(), speaker.bytes);
            // The elapsed time ran while the speech played.
            String elapsed = b.tvStartTime.getText().toString();
            // The pattern requires fewer than ten seconds. The seconds digits start at index 6, so
            // for 3200 ms the elapsed text must read at least 00:00:02, because 3200 / 1000 - 1 =
            // 2.
            assertTrue(elapsed, elapsed.matches("00:00:0\\d"));
            assertTrue(elapsed + " for " + millis + " ms", Integer.parseInt(elapsed.substring(6)) >= millis / 1000 - 1);
        }

        // The save is expected under the root of the external files directory, with the typed name
        // plus .wav.
        Path saved = tts.getExternalFilesDir("").toPath().resolve("morning.wav");
        // Any media player opened on a source now reports the saved WAV's real length, which the
        // record's stored duration is checked against.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                return new ShadowMediaPlayer.MediaInfo((int) wavMillis(saved), 0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        b.btnSave.performClick();
        enterName("morning");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(tts.isFinishing());
        // After a save the temporary synthesis output no longer exists.
        assertFalse(new File(tts.outputPath).exists());

        List<ScriptBean> records = ScriptDao.queryScripts(tts);
        assertEquals(1, records.size());
        ScriptBean record = records.get(0);
        assertEquals("morning.wav", record.getTitle());
        assertEquals(saved.toString(), record.getPath());
        assertEquals("3", record.getFromType());
        assertEquals(TEXT, record.getContent());
        // The text count is stored as a string.
        assertEquals("" + TEXT.length(), record.getTextCount());
        long millis = wavMillis(saved);
        assertEquals(millis, (long) record.getDurations());
        // The display duration truncates to whole seconds, so 3200 ms is shown as 00:00:03.
        assertEquals(String.format("00:00:%02d", millis / 1000), record.getDuration());
        assertEquals("13800000007", record.getAccount());
    }

    @Test
    public void synthesisAndSavingAreRefusedUntilTheirTurn() {
        WordToAudioActivity tts = open();
        ActivityWordToAudioBinding b = tts.binding;

        // Without VIP: the VIP prompt, whose button leads a logged-out user to the login screen.
        b.etInfo.setText(TEXT);
        // With no login there is no VIP, so the click shows the VIP prompt instead of
        // synthesizing.
        b.butSynthesis.performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof VipPromptDialog);
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.btnGo).performClick();
        assertFalse(prompt.isShowing());
        // started() checks that the prompt's button launched the login screen.
        started(WXLoginActivity.class);
        assertNull(tts.outputPath);

        // With VIP an empty text is refused.
        VoiceScreens.login(true);
        b.etInfo.setText("");
        b.butSynthesis.performClick();
        // Idling lets the toast from the click be posted before it is read.
        VoiceScreens.idle();
        assertEquals("请输入要转换的内容～", ShadowToast.getTextOfLatestToast());
        // The latest dialog is still the earlier prompt, so this refusal opened no new dialog.
        assertSame(prompt, ShadowDialog.getLatestDialog());
        assertFalse(tts.ttsPlayer.running);
        assertNull(tts.outputPath);

        // Nothing was made, so there is nothing to save.
        b.btnSave.performClick();
        VoiceScreens.idle();
        assertEquals("请先合成音频", ShadowToast.getTextOfLatestToast());
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theVoiceRowWhoseIdIsSelectedIsMarked() {
        WordToAudioActivity tts = open();
        ActivityWordToAudioBinding b = tts.binding;

        // It opens on 通用 with its first voice chosen.
        assertEquals("siqi", tts.voiceAdapter.selectedId);
        // markedVoiceRows returns the positions of the marked rows as text, and an empty string
        // when no row is marked.
        assertEquals("0", markedVoiceRows(b.rvItem1));

        // In another category the chosen voice has no row.
        row(b.rvItem, 1).performClick();
        assertEquals("aixia", tts.voiceList.get(0).getId());
        assertEquals("", markedVoiceRows(b.rvItem1));

        // Choosing a row marks it alone.
        row(b.rvItem1, 1).performClick();
        assertEquals("aiyue", tts.voiceAdapter.selectedId);
        assertEquals("1", markedVoiceRows(b.rvItem1));
        row(b.rvItem1, 0).performClick();
        assertEquals("0", markedVoiceRows(b.rvItem1));
    }
}
