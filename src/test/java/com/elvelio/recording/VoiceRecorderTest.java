/*
 * Drives the voice recorder end to end. It opens RecordActivity from home grid row 3 and feeds PCM
 * speech from Microphone into AudioRecorder.instance.audioRecord. It then checks the timer, the
 * waveform, re-recording, pause and resume, the save dialog, the WAV bytes written, the database
 * record and Home's recent list. Both tests share the cache file at recorder.filePath, which
 * speakAndWait measures. Speech is only fed after isRecording turns true, and every expected time
 * comes from byte counts at 32000 bytes a second.
 */
package com.elvelio.recording;

import static com.elvelio.recording.TestSupport.waitFor;
import static com.elvelio.recording.Views.itemView;
import static com.elvelio.recording.Views.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.elvelio.recording.activity.MainActivity;
import com.elvelio.recording.activity.RecordActivity;
import com.elvelio.recording.bean.ItemHomeFiles;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.databinding.ActivityRecordBinding;
import com.elvelio.recording.fragment.HomeFragment;
import com.elvelio.recording.utils.TimeFormatUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import db.ScriptDao;
import recorder.AudioRecorder;

/** The voice recorder (home grid "录音机"), its microphone fed with espeak-ng speech. */
@RunWith(AppTestRunner.class)
public class VoiceRecorderTest {

    /**
     * Runs before each test, so permissions and the microphone are in place before any activity is
     * built.
     */
    @Before
    public void grantMicrophone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Microphone.install();
    }

    @Test
    public void recordsPausesResumesReRecordsAndSavesUnderAName() throws IOException {
        // All three takes are made up front; their byte lengths alone give the expected times,
        // e.g. 96000 bytes is 3 s, which time() shows as formatDuration(3).
        byte[] discarded = Microphone.speech("discarded", "this take is thrown away");
        byte[] first = Microphone.speech("first", "hello from the voice recorder");
        byte[] second = Microphone.speech("second", "and this part comes after the pause");

        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        HomeFragment home = (HomeFragment) main.fragments[0];
        // The intent that the tap on row 3 started is reused to build RecordActivity, so the
        // screen gets exactly what Home sent it.
        itemView(home.mBinding.rvItem, 3).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<RecordActivity> controller = Robolectric.buildActivity(RecordActivity.class, intent).setup();
        RecordActivity recorder = controller.get();
        ActivityRecordBinding views = recorder.binding;
        // This file's length is what speakAndWait compares with the bytes spoken so far.
        File cache = new File(recorder.filePath);

        // A take, then re-record: timer, waveform and the take are dropped.
        views.ivRecor.performClick();
        // Speaking before this would feed an audio record whose take has not started yet.
        waitFor("the recording to start", () -> recorder.isRecording);
        speakAndWait(recorder, discarded, cache, discarded.length);
        assertEquals(time(discarded.length), views.tvTime.getText().toString());
        assertTrue(views.mWvRecording.amplitudes.size() > 0);
        // Re-record resets the timer, clears the waveform and drops hasRecording, so the save that
        // follows only toasts and opens no dialog.
        views.btnReRecord.performClick();
        assertEquals("00:00:00", views.tvTime.getText().toString());
        assertEquals(0, views.mWvRecording.amplitudes.size());
        assertFalse(recorder.hasRecording);
        views.btnSave.performClick();
        assertEquals("请先录制音频～", toast());
        assertNull(ShadowDialog.getLatestDialog());

        // Record, pause, resume: the timer and the waveform move while recording only.
        views.ivRecor.performClick();
        waitFor("the recording to start again", () -> recorder.isRecording);
        speakAndWait(recorder, first, cache, first.length);
        assertEquals(time(first.length), views.tvTime.getText().toString());
        // The bar count is kept from before the pause, so growth after resuming shows that the
        // waveform moved again.
        int bars = views.mWvRecording.amplitudes.size();
        assertTrue(bars > 5);
        assertTrue(views.mWvRecording.amplitudes.stream().anyMatch(level -> level > 32));
        views.ivRecor.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recorder.isPaused);
        // Pausing stops the platform AudioRecord itself, not just the screen's flags; resuming
        // must bring it back to RECORDSTATE_RECORDING.
        assertEquals(AudioRecord.RECORDSTATE_STOPPED, AudioRecorder.instance.audioRecord.getRecordingState());
        views.ivRecor.performClick();
        waitFor("the recording to resume", () -> recorder.isRecording);
        assertEquals(AudioRecord.RECORDSTATE_RECORDING, AudioRecorder.instance.audioRecord.getRecordingState());
        // The expected total is cumulative (first + second) because the cache keeps the first part
        // across the pause; the discarded take adds nothing, so re-record emptied it.
        speakAndWait(recorder, second, cache, first.length + second.length);
        String recorded = time(first.length + second.length);
        assertEquals(recorded, views.tvTime.getText().toString());
        assertTrue(views.mWvRecording.amplitudes.size() > bars);

        // Save: an empty name is refused, a name saves <name>.wav and the record.
        views.btnSave.performClick();
        // Opening the save dialog pauses the recording first, so no more bytes reach the cache
        // while the name is typed.
        assertTrue(recorder.isPaused);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.etName);
        // An empty name is refused with a toast and the dialog stays open for a second try.
        name.setText("");
        dialog.findViewById(R.id.btnCommit).performClick();
        assertEquals("请输入名称", toast());
        assertTrue(dialog.isShowing());
        name.setText("meeting");
        dialog.findViewById(R.id.btnCommit).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("保存成功", toast());
        assertTrue(recorder.isFinishing());

        File wav = new File(recorder.getExternalFilesDir(""), "meeting.wav");
        byte[] wavBytes = Files.readAllBytes(wav.toPath());
        // The 44-byte header holds the sample rate at offset 24 and the data size at 40; after it
        // the PCM must equal first and second joined, byte for byte.
        ByteBuffer header = ByteBuffer.wrap(wavBytes, 0, 44).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wavBytes, 0, 4));
        assertEquals(16000, header.getInt(24));
        assertEquals(first.length + second.length, header.getInt(40));
        byte[] spoken = new byte[first.length + second.length];
        System.arraycopy(first, 0, spoken, 0, first.length);
        System.arraycopy(second, 0, spoken, first.length, second.length);
        assertArrayEquals(spoken, Arrays.copyOfRange(wavBytes, 44, wavBytes.length));
        // Only the WAV is left under the name; no .pcm copy is kept beside it.
        assertFalse(new File(recorder.getExternalFilesDir(""), "meeting.pcm").exists());

        List<ScriptBean> records = ScriptDao.queryScripts(recorder);
        assertEquals(1, records.size());
        ScriptBean record = records.get(0);
        assertEquals("meeting.wav", record.getTitle());
        assertEquals(wav.getPath(), record.getPath());
        assertEquals("9", record.getFromType());
        assertEquals(recorded, record.getDuration());
        // Whole seconds are taken before multiplying, so 70000 bytes gives 70000 / 32000 = 2, then
        // 2000 ms.
        assertEquals((first.length + second.length) / 32000 * 1000L, record.getDurations().longValue());
        // The recorder is torn down before Home resumes, so Home reads the saved record with no
        // recorder left running.
        controller.pause().stop().destroy();

        // Back on Home, the recent list holds the record.
        mainController.pause().resume();
        // Home gets 600 ms of main looper time after resuming before its recent list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        List<ItemHomeFiles> recent = home.recentFilesAdapter.getData();
        assertEquals(1, recent.size());
        assertEquals("meeting.wav", recent.get(0).getTitle());
        // The row's tvSize view shows the duration string that was saved, not a file size.
        assertEquals(recorded, ((TextView) itemView(home.mBinding.rvAllFiles, 0).findViewById(R.id.tvSize)).getText().toString());
    }

    @Test
    public void leavingWithAnUnsavedRecordingAsksFirst() {
        // With nothing recorded, back finishes the screen at once and no dialog is shown.
        RecordActivity empty = Robolectric.buildActivity(RecordActivity.class).setup().get();
        empty.binding.ivBack.performClick();
        assertTrue(empty.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());

        ActivityController<RecordActivity> controller = Robolectric.buildActivity(RecordActivity.class).setup();
        RecordActivity recorder = controller.get();
        byte[] speech = Microphone.speech("unsaved", "do not lose me");
        recorder.binding.ivRecor.performClick();
        waitFor("the recording to start", () -> recorder.isRecording);
        speakAndWait(recorder, speech, new File(recorder.filePath), speech.length);

        // With an unsaved take, back pauses the recording and asks first; cancelling keeps the
        // screen open.
        recorder.binding.ivBack.performClick();
        assertTrue(recorder.isPaused);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("退出", ((TextView) ask.findViewById(R.id.btnGo)).getText().toString());
        ask.findViewById(R.id.btnCancel).performClick();
        assertFalse(ask.isShowing());
        assertFalse(recorder.isFinishing());

        // The back key takes the same path as the back icon; confirming with btnGo leaves without
        // saving, so no record is written.
        recorder.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotNull(again);
        assertTrue(again.isShowing());
        again.findViewById(R.id.btnGo).performClick();
        assertTrue(recorder.isFinishing());
        assertTrue(ScriptDao.queryScripts(recorder).isEmpty());
        controller.pause().stop().destroy();
    }

    /**
     * Blocks until the cache holds exactly total bytes and the timer shows time(total), so each
     * later check sees a settled screen.
     */
    private static void speakAndWait(RecordActivity recorder, byte[] pcm, File cache, long total) {
        Microphone.speak(AudioRecorder.instance.audioRecord, pcm);
        waitFor("the speech in the recording", () -> cache.length() == total
                && recorder.binding.tvTime.getText().toString().equals(time(total)));
    }

    /**
     * At 16 kHz mono 16-bit a second is 32000 bytes, truncated to whole seconds: 95000 bytes gives
     * formatDuration(2).
     */
    private static String time(long pcmBytes) {
        return TimeFormatUtils.formatDuration((int) (pcmBytes / 32000));
    }
}
