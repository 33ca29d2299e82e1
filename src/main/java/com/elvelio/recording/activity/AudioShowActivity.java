/*
 * Shows a saved script and plays its audio. It loads the script by id through ScriptDao, titles
 * the screen from the script's source type, and puts the script text in the edit box once
 * permissions are granted. The play button drives one MediaPlayer: on the first play it builds a
 * Visualizer on the player's audio session to feed the waveform view, and on every start it
 * restarts a 50 ms progress Timer. The seek bar works in milliseconds against the same player.
 * onStop pauses a screen that only stops and frees the player when it finishes; onDestroy frees
 * the waveform and the visualizer. The fields are public, and each listener class is constructed
 * with this activity.
 */
package com.elvelio.recording.activity;

import android.Manifest;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SeekBar;

import com.elvelio.recording.R;
import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.base.BaseActivity;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.databinding.ActivityAudioToWordBinding;
import com.elvelio.recording.widget.musicspectrumbar.WaveformView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Timer;

import permission.PermissionUtils;
import toast.ToastUtils;
import app.listener.AudioShowClickListener;
import app.listener.AudioProgressTask;
import app.listener.AudioVisualizerListener;
import app.listener.AudioCompletionListener;
import db.ScriptDao;
import permission.PermissionCallback;
import com.elvelio.recording.utils.TimeFormatUtils;
import com.elvelio.recording.utils.AppUtils;

public class AudioShowActivity extends BaseActivity<ActivityAudioToWordBinding> {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Created with the activity and prepared at the end of initView; onStop sets it to null when
     * the screen is finishing.
     */
    public MediaPlayer player = new MediaPlayer();
    /**
     * Whole seconds, truncated: a 125,400 ms file gives 125.
     */
    public int durationSeconds; // 总时长(秒)
    /**
     * Cancelled on pause and on a finishing stop, and replaced by a new Timer on every play start,
     * because a cancelled Timer cannot take new tasks.
     */
    public Timer progressTimer = null;
    /**
     * True only while the user's finger is on the seek bar, from onStartTrackingTouch until
     * onStopTrackingTouch.
     */
    public boolean seeking;
    public String audioPath;
    public String content = "";
    public String title = "";
    /**
     * When true, the next play start clears the waveform view first; the play handler sets it back
     * to false on every start.
     */
    public boolean pendingWaveformReset;
    public ScriptBean script;
    /**
     * Null until the first play, then reused: enabled on play and disabled on pause.
     */
    public Visualizer visualizer;

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(new AudioShowClickListener(this, 0));
        // A missing extra gives 0. When ScriptDao returns null, audioPath stays null, content
        // stays empty and the title is not set, so the empty-path toast below is shown.
        long scriptId = getIntent().getLongExtra("id", 0);
        script = ScriptDao.getById(this, scriptId);
        if (script != null) {
            audioPath = script.getPath();
            content = script.getContent();
            // Fallback title for a fromType that no case below matches.
            title = "语音转文";
            switch (script.getFromType()) {
                case "0":
                    title = "语音转文字";
                    break;
                case "1":
                    title = "视频转文字";
                    break;
                case "3":
                    title = "文字转语音";
                    break;
                case "8":
                    title = "录音实时转写";
                    break;
                // Types 2 and 4 through 7 share one title.
                case "2":
                case "4":
                case "5":
                case "6":
                case "7":
                    title = "视频转语音";
                    break;
            }
        }
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        // The edit box is filled only from onGranted; on denial it keeps its current text.
        PermissionUtils.requestPermissions(this, new PermissionCallback() {
            @Override
            public void onDenied() {
                ToastUtils.show("请授予相应权限，否则无法识别语音");
            }

            @Override
            public void onGranted() {
                binding.etInfo.setText(content);
            }
        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // 开始识别
        binding.ivStartZwz.setVisibility(View.GONE);
        binding.ivStartZwz.setOnClickListener(new AudioShowClickListener(this, 1));
        binding.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start branch: start playback, clear the waveform if pending, enable or build the
                // visualizer, restart the progress timer, then show the stop icon.
                if (!player.isPlaying()) {
                    player.start();
                    if (pendingWaveformReset) {
                        binding.mWvRecording.reset();
                    }
                    pendingWaveformReset = false;
                    if (visualizer != null) {
                        visualizer.setEnabled(true);
                    } else {
                        // Built on the first play only. It uses the largest capture size,
                        // getCaptureSizeRange()[1], and half the maximum capture rate, and sends
                        // both waveform and FFT data to AudioVisualizerListener. The completion
                        // listener is attached in this branch only, so it is set once.
                        visualizer = new Visualizer(player.getAudioSessionId());
                        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
                        Visualizer.OnDataCaptureListener curWaveListener = new AudioVisualizerListener(AudioShowActivity.this);
                        visualizer.setDataCaptureListener(curWaveListener, Visualizer.getMaxCaptureRate() / 2, true, true);
                        visualizer.setEnabled(true);
                        player.setOnCompletionListener(new AudioCompletionListener(AudioShowActivity.this));
                    }
                    if (progressTimer != null) {
                        progressTimer.cancel();
                    }
                    // The fresh Timer runs AudioProgressTask at once and then every 50 ms.
                    progressTimer = new Timer();
                    progressTimer.schedule(new AudioProgressTask(AudioShowActivity.this), 0, 50);

                    binding.mWvRecording.setRecordingPause(false);
                    binding.ivPlay.setImageResource(R.mipmap.icon_yicj_stopbf);
                } else {
                    // Pause keeps the current position, so the next press resumes from the same
                    // point.
                    player.pause();
                    visualizer.setEnabled(false);
                    binding.mWvRecording.setRecordingPause(true);
                    if (progressTimer != null) {
                        progressTimer.cancel();
                    }
                    binding.ivPlay.setImageResource(R.mipmap.icon_yicj_playyp);
                }
            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        binding.etInfo.addTextChangedListener(textWatcher);
        binding.btnSave.setOnClickListener(new AudioShowClickListener(this, 2));
        // 复制
        binding.tvCopy.setOnClickListener(new AudioShowClickListener(this, 3));

        binding.mWvRecording.setTimelineInBottom(true);
        binding.mWvRecording.setCanSliding(false);
        binding.mWvRecording.setListener(new WaveformView.OnWaveformListener() {
            @Override
            public void onTimeChanged(long millisecond) {
            }

            @Override
            public void onEdgeStateChanged(boolean atEdge) {
            }

            @Override
            public void onScrolled() {
            }
        });
        // Progress is in milliseconds, because the max is set below to the full getDuration()
        // value.
        binding.sbPosition.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                // SEEK_CLOSEST needs API 26. Older devices use the plain seekTo, which may land on
                // a nearby sync frame instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    player.seekTo(seekBar.getProgress(), MediaPlayer.SEEK_CLOSEST);
                } else {
                    player.seekTo(seekBar.getProgress());
                }
                // The labels show whole seconds read back from the player after the seek; a
                // position of 61,900 ms shows 61 seconds.
                int currentSeconds = player.getCurrentPosition() / 1000;
                binding.tvStartTime.setText(TimeFormatUtils.formatDuration(currentSeconds));
                binding.tvStartTime0.setText(TimeFormatUtils.formatDuration(currentSeconds));
            }
        });

        // Only an existing file is loaded. An empty path or a missing file shows a toast and
        // leaves the player unprepared and the time labels unset.
        String path = audioPath;
        if (TextUtils.isEmpty(path)) {
            ToastUtils.show("暂未发现可播放音频，请先转换音频");
        } else if (!AppUtils.fileExists(path)) {
            ToastUtils.show("该文件不存在，请确认是否已删除");
        } else {
            player.reset();
            try (FileInputStream fis = new FileInputStream(new File(path))) {
                player.setDataSource(fis.getFD());
                // prepare() blocks until the file is ready. Errors are only logged, and the
                // unprepared player's duration is not read.
                player.prepare();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // Example: a 125,400 ms file gives durationSeconds 125 and a seek bar max of 125400.
            durationSeconds = player.getDuration() / 1000;
            binding.sbPosition.setMax(player.getDuration());
            int currentSeconds = player.getCurrentPosition() / 1000;
            binding.tvStartTime.setText(TimeFormatUtils.formatDuration(currentSeconds));
            binding.tvStartTime0.setText(TimeFormatUtils.formatDuration(currentSeconds));
            binding.tvEndTime.setText(TimeFormatUtils.formatDuration(durationSeconds));
            binding.tvEndTime0.setText(TimeFormatUtils.formatDuration(durationSeconds));
        }
    }

    @Override
    public void onDestroy() {
        // The waveform and the visualizer are freed here; the player is freed in onStop when the
        // screen finishes, else here.
        super.onDestroy();
        //记得销毁播放的音频波形数据
        if (binding != null && binding.mWvRecording != null) {
            binding.mWvRecording.release();
        }
        if (visualizer != null) {
            visualizer.release();
        }
        // The null check covers a finishing screen, whose player onStop has already released and
        // set to null.
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both application checks run on every return to this screen.
        RecordApplication.instance.isVipUser();
        RecordApplication.instance.isLoggedIn();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A screen that only stops (not finishing) pauses its playback and keeps its player, so
        // play works when it comes back.
        if (!isFinishing()) {
            if (player.isPlaying()) {
                // performClick runs the play button's pause branch, so the icon, visualizer,
                // waveform and timer change exactly as on a user pause.
                binding.ivPlay.performClick();
            }
            return;
        }
        // Finishing screen: stop if playing, then reset, release and drop the player, so onDestroy
        // skips it.
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.reset();
            player.release();
            player = null;
        }
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        binding.ivPlay.setImageResource(R.mipmap.icon_yicj_playyp);
    }
}
