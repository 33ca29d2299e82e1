/*
 * Robolectric tests of the screen that shows one saved record, reached by tapping a row on the
 * home list or on the Files tab. setUp grants the audio and storage permissions and makes every
 * shadow MediaPlayer report playedMillis as its duration, so a test sets that field before a
 * screen loads its audio. saveLecture writes a spoken WAV and inserts its row through ScriptDao,
 * and ShareRecordTest reuses it. The first test walks through play, pause, seek, save, copy and
 * back, then reopens the record from Files; the second checks the messages for a record whose
 * audio file was never written and for one with no audio path.
 */
package com.elvelio.recording;

import static com.elvelio.recording.TestSupport.waitFor;
import static com.elvelio.recording.Views.itemView;
import static com.elvelio.recording.Views.layOut;
import static com.elvelio.recording.Views.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.elvelio.recording.activity.AudioShowActivity;
import com.elvelio.recording.activity.MainActivity;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.databinding.ActivityAudioToWordBinding;
import com.elvelio.recording.fragment.FilesFragment;
import com.elvelio.recording.fragment.HomeFragment;
import com.elvelio.recording.utils.TimeFormatUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;

import db.ScriptDao;

/** A saved record opened from the home recent list and from Files: text, playback, edit, copy. */
@RunWith(AppTestRunner.class)
@Config(shadows = ShadowVisualizerRange.class)
public class SavedRecordTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /** Robolectric's player decodes nothing: it plays for the length of the WAV it is given. */
    private int playedMillis;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The provider ignores the source and reads playedMillis when a player is given its data
        // source, so the field must hold the wanted length before the record screen opens; until a
        // test sets it, it is 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(playedMillis, 0));
    }

    /** A record as audio to text saves it: a WAV of espeak-ng speech and its text. */
    static ScriptBean saveLecture(Context context, String text) {
        // The file name is fixed, in the app's external files directory, so a second call within
        // one test would overwrite the first WAV.
        File wav = Microphone.speechWav(text, new File(context.getExternalFilesDir(""), "lecture.wav"));
        long now = System.currentTimeMillis();
        // The first argument is also the id the screen is opened by, and the text count is the
        // text's length as a string; the duration string and 2000 are fixed whatever length the
        // WAV has, while the length the screen shows comes from the player.
        ScriptBean record = new ScriptBean(now, "device", "lecture.wav", String.valueOf(text.length()), String.valueOf(now),
                "00:00:02", wav.getPath(), text, "0", 2000L);
        ScriptDao.insert(context, record);
        return record;
    }

    @Test
    public void opensFromHomeAndFilesPlaysPausesSeeksSavesTheEditAndCopies() {
        String spoken = "hello from the saved record";
        ScriptBean record = saveLecture(context, spoken);
        // The title changes after insertion; after the save further down, the record must still
        // carry this title.
        ScriptDao.rename(context, "talk.wav", record.getId());
        // The length is taken as a 44-byte WAV header followed by 32 bytes of audio per
        // millisecond: a file of 64,044 bytes gives (64,044 - 44) / 32 = 2000 ms.
        playedMillis = (int) ((new File(record.getPath()).length() - 44) / 32);

        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        // Advancing the main looper's clock by 600 ms runs work the home screen posted with a
        // delay, before its first row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        HomeFragment home = (HomeFragment) main.fragments[0];
        // Row 0 is taken to be the record saved above; the tap starts the record screen, which
        // open builds from the started intent.
        itemView(home.mBinding.rvAllFiles, 0).performClick();
        ActivityController<AudioShowActivity> controller = open(main);
        AudioShowActivity show = controller.get();
        ActivityAudioToWordBinding views = show.binding;

        assertEquals("语音转文字", views.tvTitle.getText().toString());
        assertEquals(spoken, views.etInfo.getText().toString());
        // The end time shows whole seconds: a 2000 ms length gives formatDuration(2). The bar's
        // maximum is the length in milliseconds.
        assertEquals(TimeFormatUtils.formatDuration(playedMillis / 1000), views.tvEndTime.getText().toString());
        assertEquals(playedMillis, views.sbPosition.getMax());

        // Play: the position and its time move; pause holds them.
        views.ivPlay.performClick();
        // The shadow player's position follows the looper clock, so 1200 ms of idling puts it past
        // 1000 ms and the start time reads one second.
        assertTrue(show.player.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        waitFor("the position to move", () -> views.sbPosition.getProgress() >= 1000
                && views.tvStartTime.getText().toString().equals("00:00:01"));
        views.ivPlay.performClick();
        assertFalse(show.player.isPlaying());
        // After the second click the position must stay put while the clock runs another 500 ms.
        int paused = show.player.getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(paused, show.player.getCurrentPosition());

        // Seek by dragging the bar to a quarter, then play from there to the end.
        drag(views.sbPosition, 0.25f);
        // The bar's progress after the drag must lie within a tenth of the length of a quarter:
        // for 2000 ms, within 200 ms of 500.
        int sought = views.sbPosition.getProgress();
        assertTrue(Math.abs(sought - playedMillis / 4) < playedMillis / 10);
        // Lifting the finger seeks the player to exactly the bar's progress.
        assertEquals(sought, show.player.getCurrentPosition());
        views.ivPlay.performClick();
        waitFor("the time of the sought position", () -> views.tvStartTime.getText().toString()
                .equals(TimeFormatUtils.formatDuration(sought / 1000)));
        // Play resumes from the sought point, not from 0, so once the time text has updated the
        // position is less than 200 ms past it.
        assertTrue(show.player.getCurrentPosition() - sought < 200);
        // Running the clock 100 ms beyond the remaining length lets playback complete, and
        // completion resets the bar and the start time to zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(playedMillis - sought + 100));
        assertFalse(show.player.isPlaying());
        assertEquals(0, views.sbPosition.getProgress());
        assertEquals("00:00:00", views.tvStartTime.getText().toString());

        // Leaving while it plays pauses it; back on the screen, play plays again.
        views.ivPlay.performClick();
        // Playback is started before the screen is paused, stopped and resumed. The next click
        // must then start playback, which shows that leaving paused it: a player still playing
        // would have been paused by that click.
        controller.pause().stop().restart().resume();
        views.ivPlay.performClick();
        assertTrue(show.player.isPlaying());
        views.ivPlay.performClick();
        assertFalse(show.player.isPlaying());

        // An edited text is saved; copy puts it on the clipboard.
        views.etInfo.setText("the text after an edit");
        // Saving rewrites the row's content and text count but keeps its title and audio path.
        // "22" is the length of the 22-character edit.
        views.btnSave.performClick();
        ScriptBean saved = ScriptDao.getById(context, record.getId());
        assertEquals("the text after an edit", saved.getContent());
        assertEquals("22", saved.getTextCount());
        assertEquals("talk.wav", saved.getTitle());
        assertEquals(record.getPath(), saved.getPath());
        views.tvCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("the text after an edit", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
        // Back finishes the screen; the controller then takes it through pause, stop and destroy
        // before main is used again.
        views.ivBack.performClick();
        assertTrue(show.isFinishing());
        controller.pause().stop().destroy();

        // From Files the record opens with the saved text.
        mainController.resume();
        // Main is resumed, as when its screen comes back into view, before the Files page is
        // chosen. The tab bar and the shown page are set by two separate calls.
        main.mBinding.ctlMain.setCurrentTab(1);
        main.selectPage(1);
        FilesFragment files = (FilesFragment) main.fragments[1];
        itemView(files.mBinding.rvItem, 0).performClick();
        // The reopened screen must read the edited text back from storage, and the player again
        // reports the same length.
        AudioShowActivity again = open(main).get();
        assertEquals("the text after an edit", again.binding.etInfo.getText().toString());
        assertEquals(playedMillis, again.binding.sbPosition.getMax());
    }

    @Test
    public void missingAudioAndEmptyTextAreReported() {
        long now = System.currentTimeMillis();
        // This row points at a file never written and has empty text. The next row has an empty
        // audio path and a duration of 0, and the id now + 1 keeps the two ids apart.
        ScriptDao.insert(context, new ScriptBean(now, "device", "gone.wav", "0", String.valueOf(now), "00:00:01",
                new File(context.getExternalFilesDir(""), "gone.wav").getPath(), "", "9", 1000L));
        ScriptDao.insert(context, new ScriptBean(now + 1, "device", "text only", "4", String.valueOf(now), "", "", "text", "1", 0L));

        // Opened by id alone, the screen shows a toast for the absent file.
        AudioShowActivity gone = Robolectric.buildActivity(AudioShowActivity.class, show(now)).setup().get();
        assertEquals("该文件不存在，请确认是否已删除", toast());
        assertEquals("语音转文", gone.binding.tvTitle.getText().toString());
        // Copy with empty text shows a toast and puts nothing on the clipboard.
        gone.binding.tvCopy.performClick();
        assertEquals("请先转写内容", toast());
        assertFalse(((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());

        // A row with text and no audio still shows its text after the no-audio toast.
        AudioShowActivity textOnly = Robolectric.buildActivity(AudioShowActivity.class, show(now + 1)).setup().get();
        assertEquals("暂未发现可播放音频，请先转换音频", toast());
        assertEquals("视频转文字", textOnly.binding.tvTitle.getText().toString());
        assertEquals("text", textOnly.binding.etInfo.getText().toString());
    }

    private Intent show(long id) {
        // The record screen takes the record's id from the long extra "id".
        return new Intent(context, AudioShowActivity.class).putExtra("id", id);
    }

    /**
     * Consumes the next activity main started, so each tap that opens a record needs one call. The
     * idle after setup runs work the new screen posted.
     */
    private static ActivityController<AudioShowActivity> open(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AudioShowActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<AudioShowActivity> controller = Robolectric.buildActivity(AudioShowActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** A finger put on the bar at its start and lifted at fraction of its width. */
    private static void drag(SeekBar bar, float fraction) {
        // Laying out gives the bar a width; touch coordinates map to progress only across that
        // width.
        layOut(bar);
        long time = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        float from = bar.getPaddingLeft();
        // The lift point is the left padding plus the fraction of the track between the paddings:
        // with width 1000, paddings of 20 and fraction 0.25, 20 + 0.25 × 960 = 260.
        float to = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        // Down, move and up share one down time and come 50 ms apart, as a single gesture; the
        // idle afterwards lets the bar's listener run.
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, from, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, to, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, to, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
