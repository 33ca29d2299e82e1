/*
 * Tests the audio cut screen, AudioEditDealActivity, on real speech: AudioEditSupport makes mp3
 * records with espeak-ng and ffmpeg and feeds their ffprobe lengths to Robolectric's MediaPlayer.
 * The first test reaches the screen from the home grid through AudioEditActivity's library tab. It
 * drags the start and end handles, previews the span and cuts it, then checks the new record and
 * its measured length. The second test opens the screen directly and checks that a seek bar drag
 * before any playback starts playing from the dragged second.
 */
package com.elvelio.recording;

import static com.elvelio.recording.AudioEditSupport.libraryTab;
import static com.elvelio.recording.AudioEditSupport.mp3Millis;
import static com.elvelio.recording.AudioEditSupport.playerReadsOpenFiles;
import static com.elvelio.recording.AudioEditSupport.spokenRecord;
import static com.elvelio.recording.ScreenSupport.opens;
import static com.elvelio.recording.VoiceScreens.idle;
import static com.elvelio.recording.VoiceScreens.row;
import static com.elvelio.recording.VoiceScreens.waitInTime;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.elvelio.recording.activity.AudioEditActivity;
import com.elvelio.recording.activity.AudioEditDealActivity;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.databinding.ActivityAudioEditDealBinding;
import com.elvelio.recording.databinding.FragmentAudioEditBinding;
import com.elvelio.recording.fragment.AudioEditFragment;
import com.elvelio.recording.fragment.HomeFragment;
import com.elvelio.recording.utils.TimeFormatUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import db.ScriptDao;

/**
 * Audio cut from the home grid's 音频剪辑 entry: a stored record's cut button opens the cut
 * screen; dragging the start and end handles sets the span and its times; preview plays the span
 * and stops at its end; cutting runs ffmpeg and stores a new record of the span's length.
 */
@RunWith(AppTestRunner.class)
public class AudioCutTest {

    @Test
    public void handlesSetTheSpanWhichIsPreviewedAndCut() throws Exception {
        VoiceScreens.grantPermissions();
        ScriptBean counted = spokenRecord(RuntimeEnvironment.getApplication(), System.currentTimeMillis(), "counted",
                "one, two, three, four, five, six, seven, eight, nine, ten");
        // The record must be longer than 4 s so the end handle has room to move left to 3.5 s.
        assertTrue(counted.getDurations() + " ms", counted.getDurations() > 4000);
        // This is set before the screens open, so their MediaPlayer reports the record's real
        // length.
        playerReadsOpenFiles();

        HomeFragment home = VoiceScreens.home();
        AudioEditActivity edit = opens(AudioEditActivity.class, () -> row(home.mBinding.rvItem, 6).performClick());
        AudioEditFragment tab = libraryTab(edit);
        View first = row(((FragmentAudioEditBinding) tab.mBinding).rvItem, 0);
        AudioEditDealActivity cut = opens(AudioEditDealActivity.class, () -> first.findViewById(R.id.btnCut).performClick());
        idle();
        ActivityAudioEditDealBinding b = cut.binding;
        assertEquals("counted.mp3", b.tvName.getText().toString());
        assertEquals(counted.getDurations().intValue(), cut.totalDuration);
        String whole = counted.getDuration();
        assertEquals("00:00:00", b.tvStartCut.getText().toString());
        assertEquals(whole, b.tvEndCut.getText().toString());
        assertEquals(whole, b.tvEndTime.getText().toString());
        assertTrue("cut bar width " + cut.cutWidth, cut.cutWidth > 0);

        // The start handle dragged right to just under 2 s (its left edge marks the start), the end handle left to 3 s.
        int perPixel = cut.totalDuration / cut.cutWidth;
        // This is the pixel count for just under 2000 ms: with 5000 ms over 1000 px, (2000000 - 1)
        // / 5000 = 399 px, or 1995 ms, which is shown as 00:00:01.
        drag(b.tvStart, (2000 * cut.cutWidth - 1) / cut.totalDuration);
        assertEquals("00:00:01", b.tvStartCut.getText().toString());
        // whole has the form HH:MM:SS, and spokenRecord writes records under a minute long, so
        // substring(6) is the seconds: 00:00:05 gives 5000 ms.
        int endMs = Integer.parseInt(whole.substring(6)) * 1000;
        // A negative dx drags left, aiming at 3.5 s, the middle of the shown second: (3500 - 5000)
        // / 5 = -300 px.
        drag(b.tvEnd, (3500 - endMs) / perPixel);
        assertEquals("00:00:03", b.tvEndCut.getText().toString());
        // A drag may leave playback running, so a click turns it off and the preview below starts
        // from a stop.
        if (cut.mediaPlayer.isPlaying()) {
            b.ivPlay.performClick();
        }
        assertFalse(cut.mediaPlayer.isPlaying());

        // Preview plays the span from its start and stops at its end.
        b.ivPlay.performClick();
        idle();
        assertTrue(cut.mediaPlayer.isPlaying());
        // The position is at least 1000 ms in, so the preview began at the span's start, not at
        // zero.
        assertTrue(cut.mediaPlayer.getCurrentPosition() >= 1000);
        waitInTime("the preview to end", () -> !cut.mediaPlayer.isPlaying());
        assertEquals("00:00:03", b.tvStartTime.getText().toString());

        // Cutting makes a record of the span.
        b.btnCut.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The progress dialog stays up while ffmpeg runs and closes when the cut is done.
        TestSupport.waitFor("the cut", () -> !progress.isShowing());
        assertEquals("裁剪完成，文件已保存到文件库", ShadowToast.getTextOfLatestToast());
        ScriptBean made = ScriptDao.queryScripts(cut).get(0);
        assertTrue(made.getTitle(), made.getTitle().matches("counted_\\d+\\.mp3"));
        // The cut record's fromType is expected to be "6", unlike the "9" that spokenRecord gives
        // the source.
        assertEquals("6", made.getFromType());
        assertEquals("00:00:02", made.getDuration());
        // 2000 ms matches the displayed span, 00:00:01 to 00:00:03.
        assertEquals(2000L, (long) made.getDurations());
        assertEquals(new File(cut.getExternalFilesDir(""), made.getTitle()).getPath(), made.getPath());
        long millis = mp3Millis(made.getPath());
        // The file's measured length may differ from 2000 ms by less than 100 ms.
        assertTrue(millis + " ms", Math.abs(millis - 2000) < 100);
    }

    @Test
    public void thePositionDraggedBeforeAnyPlaybackPlaysFromThere() throws Exception {
        ScriptBean counted = spokenRecord(RuntimeEnvironment.getApplication(), System.currentTimeMillis(), "dragged",
                "one, two, three, four, five, six");
        playerReadsOpenFiles();
        // The screen is opened with only the name and path extras, without the home grid or any
        // earlier playback.
        AudioEditDealActivity cut = Robolectric.buildActivity(AudioEditDealActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AudioEditDealActivity.class)
                        .putExtra("name", counted.getTitle()).putExtra("path", counted.getPath())).setup().get();
        SeekBar bar = cut.binding.sbPosition;
        Views.layOut(bar);
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // x is the middle of the track between the paddings; the touch goes down at the track's
        // left end and moves there.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getPaddingLeft(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        // Progress counts seconds, as the millisecond check below multiplies it by 1000.
        int second = bar.getProgress();
        assertTrue("dragged to " + second, second > 0);
        assertEquals(TimeFormatUtils.formatDuration(second), cut.binding.tvStartTime.getText().toString());
        assertTrue(cut.mediaPlayer.isPlaying());
        assertTrue(cut.mediaPlayer.getCurrentPosition() >= second * 1000);
    }

    /** A finger on the handle moved dx pixels and lifted. */
    private static void drag(View handle, int dx) {
        long t = SystemClock.uptimeMillis();
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = handle.getTop() + handle.getHeight() / 2f;
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger moves in two steps, first half of dx and then all of it, so the handle sees
        // an intermediate move before the lift.
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx / 2f, y, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x + dx, y, 0));
        idle();
    }
}
