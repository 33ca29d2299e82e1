/*
 * Records microphone audio into a PCM file in the cache directory and lets the user pause, resume,
 * reset or save it. The activity drives the shared AudioRecorder instance: a fresh recording
 * releases any previous AudioRecord, builds a new 16 kHz mono 16-bit one, sets the output file and
 * callback, and runs the recorder on the AsyncTask thread pool, while pause and resume only stop
 * and restart that same AudioRecord. Three flags (hasRecording, isRecording, isPaused) choose the
 * branch each tap takes, and the waveform view and record icon are kept in step with them. Saving
 * copies the cache PCM under the chosen name, converts it to WAV, deletes the copied PCM and
 * inserts a ScriptBean row before finishing.
 */
package com.elvelio.recording.activity;

import android.Manifest;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.view.KeyEvent;

import toast.ToastUtils;

import com.elvelio.recording.R;
import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.base.BaseActivity;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.databinding.ActivityRecordBinding;
import com.elvelio.recording.utils.AppUtils;
import com.elvelio.recording.utils.PcmToWavConverter;
import com.elvelio.recording.widget.musicspectrumbar.WaveformView;

import java.io.File;

import permission.PermissionUtils;
import app.listener.RecordActivityCallback;
import app.listener.RecordFinishCallback;
import permission.PermissionCallback;
import db.ScriptDao;
import text.StringUtils;
import app.audio.DialogHelper;
import recorder.AudioRecorder;


public class RecordActivity extends BaseActivity<ActivityRecordBinding> {
    /**
     * True once a fresh recording has started; the back handlers and the save button check it, and
     * only resetRecording clears it.
     */
    public boolean hasRecording = false;
    /**
     * Cache PCM path given to AudioRecorder as its output file; assigned in initView.
     */
    public String filePath = "";
    /**
     * Read at save time and multiplied by 1000 for the stored total; no code in this class assigns
     * it.
     */
    public int duration;
    /**
     * No assignment in this class sets isPaused and isRecording both true; both are false before
     * the first recording and after a reset.
     */
    public boolean isPaused = false;
    public boolean isRecording = false;

    /**
     * Stops the shared AudioRecord only when it exists, is initialized and is not already stopped;
     * the checks throw into the empty catch so stop() is skipped. The flags and icon are updated
     * even when no AudioRecord exists.
     */
    public final void pauseRecording() {
        AudioRecorder audioRecorder = AudioRecorder.instance;
        if (audioRecorder.audioRecord != null) {
            try {
                /**
                 * 检测audioRecord的状态
                 */
                if (audioRecorder.audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
                    /**
                     * audioRecord未初始化
                     */
                    throw new IllegalStateException("audioRecord 已经被释放资源，需要重新进行初始化");
                }
                /**
                 * 检测当前录音的状态
                 */
                if (audioRecorder.audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
                    // Thrown only to skip stop(); the catch below swallows it.
                    throw new IllegalStateException("已经处于pause");
                }
                audioRecorder.audioRecord.stop();
            } catch (IllegalStateException ignore) {
            }
        }
        // Runs whether or not stop() was reached, so the UI always shows the paused state.
        binding.mWvRecording.setRecordingPause(true);
        isPaused = true;
        isRecording = false;
        binding.ivRecor.setImageResource(R.mipmap.icon_voice_suspend);
    }

    /**
     * Releases the native AudioRecord but leaves the reference in AudioRecorder.instance. Clearing
     * all three flags makes the next record tap take the fresh-recording branch.
     */
    public final void resetRecording() {
        AudioRecord audioRecord = AudioRecorder.instance.audioRecord;
        if (audioRecord != null) {
            audioRecord.release();
        }
        binding.mWvRecording.reset();
        binding.mWvRecording.setRecordingPause(false);
        isPaused = false;
        isRecording = false;
        hasRecording = false;
        binding.tvTime.setText("00:00:00");
        binding.ivRecor.setImageResource(R.mipmap.icon_voice_prepare);

    }

    @Override
    public void initView() {
        // Fixed name under the cache directory, deleted at startup so the file is absent before
        // the first recording.
        filePath = getExternalCacheDir().toString() + "/outfile.pcm";
        AppUtils.deleteFile(filePath);
        // Pauses first so the AudioRecord is stopped before any dialog shows; with audio recorded
        // the exit dialog and RecordFinishCallback handle leaving, otherwise the activity finishes
        // at once.
        binding.ivBack.setOnClickListener(view -> {
            pauseRecording();
            if (hasRecording) {
                DialogHelper.showExitDialog(this, new RecordFinishCallback(this));
            } else {
                finish();
            }
        });
        binding.ivRecor.setOnClickListener(view -> {
            // Permissions are requested on every tap; onGranted then picks a branch from the
            // flags: recording means pause, paused means resume, neither means start fresh.
            PermissionUtils.requestPermissions(this, new PermissionCallback() {
                @Override
                public void onDenied() {
                    ToastUtils.show("录音实时转写需要麦克风权限");
                }

                @Override
                public void onGranted() {
                    if (isRecording) {
                        pauseRecording();
                    } else {
                        // Resume path: flags and icon change before startRecording(), and the
                        // checks below skip the start when the AudioRecord was released or is
                        // already recording.
                        if (isPaused) {
                            binding.mWvRecording.setRecordingPause(false);
                            isPaused = false;
                            isRecording = true;
                            binding.ivRecor.setImageResource(R.mipmap.icon_voice_playing);
                            AudioRecorder audioRecorder = AudioRecorder.instance;
                            AudioRecord audioRecord = audioRecorder.audioRecord;
                            if (audioRecord != null) {
                                try {
                                    /**
                                     * 检测audioRecord的状态
                                     */
                                    if (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
                                        /**
                                         * audioRecord未初始化
                                         */
                                        throw new IllegalStateException("audioRecord 已经被释放资源，需要重新进行初始化");
                                    }
                                    /**
                                     * 检测当前录音的状态
                                     */
                                    if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                                        throw new IllegalStateException("已经处于recording");
                                    }
                                    audioRecorder.audioRecord.startRecording();
                                } catch (IllegalStateException ignore) {
                                }
                            }
                        } else {
                            // Fresh recording: the waveform is cleared and hasRecording set so
                            // back and save treat the session as holding audio.
                            binding.mWvRecording.setRecordingPause(false);
                            binding.mWvRecording.reset();
                            hasRecording = true;
                            isPaused = false;
                            isRecording = true;
                            binding.ivRecor.setImageResource(R.mipmap.icon_voice_playing);

                            AudioRecorder audioRecorder = AudioRecorder.instance;
                            String path = filePath;
                            RecordActivityCallback callback = new RecordActivityCallback(RecordActivity.this);
                            AudioRecord audioRecord = audioRecorder.audioRecord;
                            // The previous AudioRecord is released before its reference is
                            // replaced.
                            if (audioRecord != null) {
                                audioRecord.release();
                            }
                            audioRecorder.callback = callback;
                            audioRecorder.outputFile = new File(path);
                            // Buffer of 2560 bytes holds 1280 16-bit samples, which at 16000 Hz is
                            // 80 ms of mono audio.
                            audioRecorder.audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 16000,
                                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 2560);
                            // AudioRecorder runs as a Runnable on the pool thread, with its
                            // callback, output file and AudioRecord set just above.
                            AsyncTask.THREAD_POOL_EXECUTOR.execute(audioRecorder);
                        }


                    }
                }
            }, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);


        });


        // Timeline drawn at the bottom and sliding disabled, so the view only follows live input.
        binding.mWvRecording.setTimelineInBottom(true);//时间轴在底部
        binding.mWvRecording.setCanSliding(false);
        binding.mWvRecording.setListener(new WaveformView.OnWaveformListener() {
            @Override
            public void onScrolled() {

            }

            @Override
            public void onTimeChanged(long time) {

            }

            @Override
            public void onEdgeStateChanged(boolean canScroll) {

            }
        });
        // Save needs a recording; an active one is paused so the AudioRecord is stopped before the
        // cache file is copied.
        binding.btnSave.setOnClickListener(view -> {
            if (!hasRecording) {
                ToastUtils.show("请先录制音频～");
                return;
            }
            if (isRecording) {
                pauseRecording();
            }
            DialogHelper.showNameInputDialog(this, "请输入保存名称", "", new DialogHelper.NameCallback() {
                @Override
                public void onNameEntered(String name) {
                    // each builder receives the save path prefix for the entered name
                    StringBuilder copyPath = new StringBuilder();
                    // All four builders produce <externalFilesDir>/<name>; for name "demo",
                    // demo.pcm is copied from the cache, converted to demo.wav, then demo.pcm is
                    // deleted, leaving only the WAV there and the cache PCM untouched.
                    copyPath.append(getExternalFilesDir("")).append("/").append(name);
                    AppUtils.copyFile(filePath, copyPath.append(".pcm").toString());
                    PcmToWavConverter pcmToWavConverter = new PcmToWavConverter();
                    StringBuilder pcmPath = new StringBuilder();
                    pcmPath.append(getExternalFilesDir("")).append("/").append(name);
                    String pcmFile = pcmPath.append(".pcm").toString();
                    StringBuilder wavPath = new StringBuilder();
                    wavPath.append(getExternalFilesDir("")).append("/").append(name);
                    pcmToWavConverter.convertPcmToWav(pcmFile, wavPath.append(".wav").toString());
                    StringBuilder deletePath = new StringBuilder();
                    deletePath.append(getExternalFilesDir("")).append("/").append(name);
                    AppUtils.deleteFile(deletePath.append(".pcm").toString());
                    //入库脚本
                    Long createTime = System.currentTimeMillis();
                    // Without a logged-in user the device id stands in as the creator code.
                    String createUserCode = RecordApplication.instance.getLoginUser() == null ? AppUtils.getDeviceId(RecordActivity.this) : RecordApplication.instance.getLoginUser().getAccount();
                    String scriptContent = StringUtils.concat(name, ".wav");
                    String createTimeStr = createTime + "";
                    // Stored as the displayed text, in the same form as the "00:00:00" reset
                    // value.
                    String totalTime = binding.tvTime.getText().toString();
                    StringBuilder audioPath = new StringBuilder();
                    audioPath.append(getExternalFilesDir("")).append("/").append(name);
                    String scriptAudioAddress = audioPath.append(".wav").toString();
                    String syncStatus = "9";
                    // Long multiplication: duration 75 gives 75000 with no int overflow.
                    Long totalTimeSec = duration * 1000L;
                    ScriptDao.insert(RecordActivity.this, new ScriptBean(createTime, createUserCode, scriptContent, "", createTimeStr, totalTime, scriptAudioAddress, "", syncStatus, totalTimeSec));
                    // Releases the AudioRecord and clears state before the activity finishes.
                    resetRecording();
                    ToastUtils.show("保存成功");
                    RecordActivity.this.finish();
                }
            });
        });
        // Re-record resets directly without pausing first; the cache file is not deleted here and
        // the next start writes to the same path.
        binding.btnReRecord.setOnClickListener(view -> resetRecording());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The waveform view is released only when the binding and view exist.
        if (binding != null && binding.mWvRecording != null) {
            binding.mWvRecording.release();
        }
        resetRecording();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key super.onKeyDown is not called, so the press takes the same
        // pause-then-dialog path as the on-screen back button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            pauseRecording();
            if (hasRecording) {
                DialogHelper.showExitDialog(this, new RecordFinishCallback(this));
            } else {
                finish();
            }
            return false;
        }
        // Every other key gets the default handling.
        return super.onKeyDown(keyCode, event);
    }


}
