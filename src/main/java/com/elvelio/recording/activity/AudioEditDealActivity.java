/*
 * Plays one audio file passed in the intent's "path" extra and lets the user mark a trim range
 * with two draggable handles and then cut it. The public fields hold drag geometry and playback
 * state, and the listener classes receive this activity so they can share them. Dragging
 * sbPosition stops the progress timer and re-prepares the player; when the seek completes,
 * playback starts and a new Timer drives AudioPositionTask every second. editedPath starts empty,
 * and while it is empty playback uses audioPath.
 */
package com.elvelio.recording.activity;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.SeekBar;

import toast.ToastUtils;

import com.elvelio.recording.base.BaseActivity;
import com.elvelio.recording.databinding.ActivityAudioEditDealBinding;
import com.elvelio.recording.utils.TimeFormatUtils;

import app.listener.AudioEditDealClickListener;
import app.listener.AudioPositionTask;
import app.listener.TrimTouchListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class AudioEditDealActivity extends BaseActivity<ActivityAudioEditDealBinding> {
    public static final int TRIM_REQUEST = 0;
    /**
     * Drag state for the start handle (index 0) and, on the next line, the end handle (index 1).
     * cutWidth is the measured width of viewMiddle.
     */
    public int touchStartX = 0, startViewLeft = 0, startViewRight = 0, startHandleRight = 0, middleLeft = 0, topLeft = 0, bottomLeft = 0, startCutMs = 0, cutWidth = 0;
    public int endTouchStartX = 0, endViewLeft = 0, endViewRight = 0, endHandleLeft = 0, middleRight = 0, topRight = 0, bottomRight = 0, endCutMs = 0;
    /**
     * Full length in milliseconds from getDuration; it stays 0 if preparing the file fails.
     */
    public int totalDuration = 0;
    public String audioPath = "";
    public String editedPath = "";
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public Timer progressTimer = null;

    /**
     * Parses "hh:mm:ss" into seconds, so "01:02:03" gives 3600 + 120 + 3 = 3723. Fewer than three
     * parts throws ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
     */
    public final int parseTimeToSeconds(String time) {
        String[] parts = time.split(":");
        int hours = Integer.parseInt(parts[0]);
        int minutes = Integer.parseInt(parts[1]);
        int seconds = Integer.parseInt(parts[2]);
        // 转换为秒
        return hours * 3600 + minutes * 60 + seconds;
    }

    /**
     * An empty path shows a toast and leaves the player untouched. Otherwise reset returns the
     * player to idle so a new source can be set, and prepare blocks until the file is ready.
     */
    public final void initPlayer(String editedPath) {
        if (TextUtils.isEmpty(editedPath)) {
            ToastUtils.show("暂未发现可播放音频");
            return;
        }
        mediaPlayer.reset();
        try (FileInputStream fileInputStream = new FileInputStream(new File(editedPath))) {
            mediaPlayer.setDataSource(fileInputStream.getFD());
            mediaPlayer.setLooping(false);
            mediaPlayer.prepare();
            // Both seek bars count whole seconds: a 125400 ms file gives a max of 125.
            binding.sbPosition.setMax(mediaPlayer.getDuration() / 1000);
            binding.sbPosition1.setMax(mediaPlayer.getDuration() / 1000);
            binding.tvEndTime.setText(TimeFormatUtils.formatDuration(mediaPlayer.getDuration()/1000));
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show("音频文件损坏～");
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        String name = getIntent().getStringExtra("name");
        binding.tvName.setText(name);
        audioPath = getIntent().getStringExtra("path");
        initPlayer(audioPath);
        mediaPlayer.reset();
        // The player is prepared again on the original file to read totalDuration, whatever
        // initPlayer did.
        try (FileInputStream fileInputStream = new FileInputStream(new File(audioPath))) {
            mediaPlayer.setDataSource(fileInputStream.getFD());
            mediaPlayer.setLooping(false);
            mediaPlayer.prepare();
            totalDuration = mediaPlayer.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        }
        binding.ivBack.setOnClickListener(new AudioEditDealClickListener(this, 0));
        // Posting waits until after layout, when viewMiddle has a measured width; read directly in
        // initView, the width would be 0.
        binding.clRoot.post(() -> cutWidth = binding.viewMiddle.getWidth());

        // sbPosition1 only mirrors progress, so all input to it is turned off.
        binding.sbPosition1.setClickable(false);
        binding.sbPosition1.setEnabled(false);
        binding.sbPosition1.setFocusable(false);

        binding.tvStartCut.setText("00:00:00");
        binding.tvEndCut.setText(TimeFormatUtils.formatDuration(mediaPlayer.getDuration()/1000));
        binding.tvStart.setOnTouchListener(new TrimTouchListener(this, 0));
        binding.tvEnd.setOnTouchListener(new TrimTouchListener(this, 1));
        binding.ivPlay.setOnClickListener(new AudioEditDealClickListener(this, 1));
        binding.btnCut.setOnClickListener(new AudioEditDealClickListener(this, 2));
        binding.sbPosition.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags stop the timer, so the task cannot move the thumb mid-drag; the
                // time label follows the finger.
                if (fromUser) {
                    if (progressTimer != null) {
                        progressTimer.cancel();
                    }
                    binding.tvStartTime.setText(TimeFormatUtils.formatDuration(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress in seconds becomes milliseconds, so 42 gives 42000. The player is
                // re-prepared before seeking, which restarts it from the edited file if there is
                // one.
                int position = seekBar.getProgress() * 1000;
                initPlayer(editedPath.isEmpty() ? audioPath : editedPath);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // SEEK_CLOSEST, available from API 26, lands on the exact position rather than
                    // the nearest sync frame.
                    mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST);
                } else {
                    mediaPlayer.seekTo(position);
                }
            }
        });

        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                // Playback starts only if it is not already running. The old timer is cancelled
                // first, so just one task updates the bars.
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    if (progressTimer != null) {
                        progressTimer.cancel();
                    }
                    progressTimer = new Timer();
                    int currentPosition = mediaPlayer.getCurrentPosition();
                    binding.sbPosition.setProgress(currentPosition / 1000);
                    binding.sbPosition1.setProgress(currentPosition / 1000);

                    // The current clock time and player position give AudioPositionTask its
                    // starting point; the task runs at once and then every 1000 ms.
                    long currentRealtime = SystemClock.elapsedRealtime();
                    TimerTask timerTask = new AudioPositionTask(AudioEditDealActivity.this, currentRealtime, currentPosition);
                    progressTimer.scheduleAtFixedRate(timerTask, 0, 1000);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled before the player is stopped and released, so no task touches a
        // released player.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
