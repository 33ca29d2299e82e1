package com.elvelio.recording;

import static com.elvelio.recording.TestSupport.screenshot;
import static com.elvelio.recording.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.audiofx.Visualizer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.elvelio.recording.activity.MainActivity;
import com.elvelio.recording.activity.VideoToWordActivity;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.fragment.HomeFragment;
import com.elvelio.recording.utils.TimeFormatUtils;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVisualizer;

import java.io.File;
import java.time.Duration;
import java.util.List;

import app.audio.VipPromptDialog;
import db.ScriptDao;
import storage.DatabaseHandle;

/**
 * Video to text from the home grid: a video made with ffmpeg (a colour picture with espeak-ng
 * speech) comes back as the picker's result; ffmpeg extracts its sound, the Baidu speech stand-in
 * recognises it for a VIP user, also after the screen has stopped and come back.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowVisualizerRange.class)
public class VideoToTextJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File video;
    private int durationMs;

    @Before
    public void deviceWithAVideo() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        video = SpeechMedia.video(new File(SpeechMedia.dir("video"), "weather_clip.mp4"), SpeechMedia.SPEECH);
        durationMs = SpeechMedia.durationMs(video);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    @Test
    public void aPickedVideoIsExtractedRecognisedForAVipPlayedCopiedAndSaved() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.fragments[0];
        waitFor("the home grid", () -> home.mBinding.rvItem.findViewHolderForAdapterPosition(2) != null);
        home.mBinding.rvItem.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        // the picker's result: the video chosen in the gallery
        assertNotNull(PictureSelectionConfig.listener);
        LocalMedia media = new LocalMedia();
        media.setPath(video.getPath());
        media.setRealPath(video.getPath());
        media.setMimeType("video/mp4");
        PictureSelectionConfig.listener.onResult(List.of(media));
        Intent open = startedFrom(main, VideoToWordActivity.class);
        assertEquals(video.getPath(), open.getStringExtra("videoPath"));

        ActivityController<VideoToWordActivity> controller = Robolectric.buildActivity(VideoToWordActivity.class, open);
        VideoToWordActivity screen = controller.setup().get();
        assertNotNull("the network checks pass with the stand-in", screen.eventManager);
        // ffmpeg: the sound as mp3 (to play) and as 16 kHz mono PCM (to recognise)
        waitFor("the extracted sound", () -> new File(screen.audioPath).length() > 0
                && new File(screen.mp3Path).length() > 0 && screen.durationSeconds > 0);
        File mp3 = new File(screen.mp3Path);
        assertEquals(app.getExternalFilesDir("").getPath(), mp3.getParent());
        assertTrue(mp3.getName().matches("weather_clip\\d{1,3}\\.mp3"));
        assertEquals("mp3", SpeechMedia.audioCodec(mp3));
        long pcmBytes = new File(screen.audioPath).length();
        assertEquals(durationMs * 32.0, pcmBytes, 32 * 100.0);
        String end = TimeFormatUtils.formatDuration(durationMs / 1000);
        assertEquals(end, screen.binding.tvEndTime.getText().toString());
        assertEquals(durationMs, screen.binding.sbPosition.getMax());

        // without VIP: the prompt
        screen.binding.ivStartZwz.performClick();
        VipPromptDialog prompt = screen.vipDialog;
        assertTrue(prompt.isShowing());
        screenshot(prompt.getWindow().getDecorView(), "video-to-text-01-vip-prompt");
        prompt.findViewById(R.id.btnCancel).performClick();
        assertFalse(prompt.isShowing());
        assertEquals("", screen.binding.etInfo.getText().toString());
        // the screen stops (立即开通 opens login, or the app is left) and comes back
        controller.pause().stop().restart().start().resume();

        // a VIP user: recognition through the Baidu speech stand-in fills the text
        DatabaseHandle.getInstance().store.putString("PREFERENCE_LOGIN_DATA",
                "{\"account\":\"13800000000\",\"id\":\"7\",\"isVip\":1}");
        screen.binding.ivStartZwz.performClick();
        assertEquals(View.GONE, screen.binding.ivStartZwz.getVisibility());
        SpeechMedia.awaitRecognition("the end of recognition", () -> screen.mode == 3);
        String text = screen.binding.etInfo.getText().toString();
        assertTrue(text, text.trim().matches("[a-z' ]+"));
        assertEquals("Speech Recognize success.", ShadowToast.getTextOfLatestToast());
        screenshot(screen, "video-to-text-02-recognised");

        // play: the seek bar and the time follow the player; the visualizer's spectrum of what
        // plays drives the waveform
        screen.binding.ivPlay.performClick();
        assertTrue(screen.mediaPlayer.isPlaying());
        Visualizer visualizer = screen.visualizer;
        assertTrue(visualizer.getEnabled());
        byte[] pcm = readAll(new File(screen.audioPath));
        ShadowVisualizer shadowVisualizer = Shadow.extract(visualizer);
        shadowVisualizer.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getFft(byte[] fft) {
                spectrum(pcm, screen.mediaPlayer.getCurrentPosition(), fft);
                return Visualizer.SUCCESS;
            }
        });
        int loud = loudStretchStart(pcm);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(loud));
        shadowVisualizer.triggerDataCapture();
        waitFor("the progress", () -> screen.binding.sbPosition.getProgress() >= loud
                && "00:00:01".equals(screen.binding.tvStartTime.getText().toString()));
        List<Integer> amplitudes = screen.binding.mWvRecording.amplitudes;
        assertEquals(1, amplitudes.size());
        assertTrue(amplitudes.toString(), amplitudes.get(0) > 32);
        // the screen stops: playback pauses; it comes back paused
        controller.pause().stop();
        assertFalse(screen.mediaPlayer.isPlaying());
        assertFalse(visualizer.getEnabled());
        controller.restart().start().resume();

        // seek: the thumb dragged to three quarters of the bar
        SeekBar bar = screen.binding.sbPosition;
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.75f;
        touch(bar, MotionEvent.ACTION_DOWN, x);
        touch(bar, MotionEvent.ACTION_MOVE, x);
        touch(bar, MotionEvent.ACTION_UP, x);
        idle();
        int target = bar.getProgress();
        assertEquals(durationMs * 0.75, target, durationMs * 0.05);
        // The labels are set from getCurrentPosition() right after seekTo, which Robolectric's player
        // answers before its seek completes: only the player's position is checked.
        assertEquals(target, screen.mediaPlayer.getCurrentPosition());

        screen.binding.tvCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        screen.binding.btnSave.performClick();
        assertTrue(screen.isFinishing());
        List<ScriptBean> records = ScriptDao.queryScripts(app);
        assertEquals(1, records.size());
        ScriptBean record = records.get(0);
        assertEquals(screen.title, record.getTitle());
        assertEquals(text, record.getContent());
        assertEquals(mp3.getPath(), record.getPath());
        assertEquals("1", record.getFromType());
        assertEquals(end, record.getDuration());
    }

    @Test
    public void aVideoWithoutSoundGivesNothingToRecogniseOrSave() {
        File silent = new File(SpeechMedia.dir("video"), "silent.mp4");
        silentVideo(silent);
        DatabaseHandle.getInstance().store.putString("PREFERENCE_LOGIN_DATA",
                "{\"account\":\"13800000000\",\"id\":\"7\",\"isVip\":1}");
        VideoToWordActivity screen = Robolectric.buildActivity(VideoToWordActivity.class,
                new Intent(app, VideoToWordActivity.class).putExtra("videoPath", silent.getPath())).setup().get();
        waitFor("the failed extraction", () -> "音频提取失败".equals(ShadowToast.getTextOfLatestToast()));
        // Both extractions (mp3 and PCM) fail, each with its own toast: let the second one land too.
        long settled = System.currentTimeMillis() + 3000;
        waitFor("both extractions", () -> System.currentTimeMillis() > settled);
        screen.binding.ivStartZwz.performClick();
        idle();
        assertEquals("未提取到可执行音频文件～", ShadowToast.getTextOfLatestToast());
        screen.binding.btnSave.performClick();
        idle();
        assertEquals("未完成转写", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        screen.binding.tvCopy.performClick();
        idle();
        assertEquals("请先转写内容", ShadowToast.getTextOfLatestToast());
        assertTrue(ScriptDao.queryScripts(app).isEmpty());
    }

    private static void silentVideo(File out) {
        try {
            Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-loglevel", "error", "-y", "-f", "lavfi",
                    "-i", "color=c=red:s=160x120:r=10:d=2", "-c:v", "mpeg4", out.getPath()).inheritIO().start();
            assertEquals(0, p.waitFor());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent startedFrom(MainActivity main, Class<?> screen) {
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * What the platform's visualizer captures while the sound plays at ms: the FFT of as many
     * samples as the capture has bytes, taken as 8-bit samples normalised to full scale and scaled
     * as its fixed-point FFT does (X / n * 8, held to a byte); byte 0 the real part of bin 0, byte 1
     * that of bin n/2, then the real and imaginary parts of bins 1, 2, ...
     */
    private static void spectrum(byte[] pcm, int ms, byte[] fft) {
        int n = fft.length;
        double[] x = new double[n];
        double peak = 1;
        for (int t = 0; t < n; t++) {
            int i = (ms * 16 + t) * 2;
            x[t] = i + 1 < pcm.length ? (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8)) : 0;
            peak = Math.max(peak, Math.abs(x[t]));
        }
        for (int k = 0; k <= n / 2; k++) {
            double re = 0;
            double im = 0;
            for (int t = 0; t < n; t++) {
                re += x[t] * 127 / peak * Math.cos(2 * Math.PI * k * t / n);
                im -= x[t] * 127 / peak * Math.sin(2 * Math.PI * k * t / n);
            }
            byte r = (byte) Math.max(-128, Math.min(127, re / n * 8));
            byte m = (byte) Math.max(-128, Math.min(127, im / n * 8));
            if (k == 0) {
                fft[0] = r;
            } else if (k == n / 2) {
                fft[1] = r;
            } else {
                fft[2 * k] = r;
                fft[2 * k + 1] = m;
            }
        }
    }

    /**
     * A time in ms, in the second second of the sound, where speech goes on for 250 ms: the clock
     * may move on a little before the visualizer captures.
     */
    private static int loudStretchStart(byte[] pcm) {
        int best = 1000;
        long bestEnergy = -1;
        for (int start = 1000; start <= 1700; start += 10) {
            long quietest = Long.MAX_VALUE;
            for (int from = start; from <= start + 200; from += 50) {
                long energy = 0;
                for (int i = from * 32; i < Math.min((from + 64) * 32, pcm.length - 1); i += 2) {
                    int sample = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
                    energy += (long) sample * sample;
                }
                quietest = Math.min(quietest, energy);
            }
            if (quietest > bestEnergy) {
                bestEnergy = quietest;
                best = start;
            }
        }
        return best;
    }

    private static byte[] readAll(File file) {
        try {
            return java.nio.file.Files.readAllBytes(file.toPath());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
