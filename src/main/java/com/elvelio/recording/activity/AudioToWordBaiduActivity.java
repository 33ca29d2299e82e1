/*
 * Converts an audio file to text with the Baidu speech SDK and plays it back with a live waveform.
 * After the permissions are granted, initView either shows the content passed in or runs ffmpeg to
 * write 16 kHz mono signed 16-bit PCM to audioFilePath, and it prepares the MediaPlayer. The
 * recognizer EventManager exists only if the network checks at startup pass. The start button, for
 * VIP users only, cancels any running session and sends asr.start with buildRecognizerParams,
 * which point at that PCM. The listener classes receive this activity and work on its public
 * fields, and onStop either just pauses or, when finishing, tears down the player, the recognizer
 * and the PCM.
 */
package com.elvelio.recording.activity;

import text.StringUtils;

import android.Manifest;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SeekBar;


import app.listener.AudioPlaybackTimerTask;
import app.listener.AudioToWordBaiduClickListener;
import app.listener.AudioToWordCallback;
import app.listener.AudioToWordAdCallback;
import app.listener.AudioCompletionListener;
import app.listener.AudioVisualizerListener;
import app.listener.SpeechEventListener;
import app.listener.SpeechMessageHandler;
import app.listener.VipLoginDialogListener;
import app.listener.WordToAudioDismissListener;

import app.audio.VipPromptDialog;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.elvelio.recording.R;
import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.base.BaseActivity;
import com.elvelio.recording.databinding.ActivityAudioToWordBinding;
import com.elvelio.recording.utils.AppUtils;
import com.elvelio.recording.utils.about_net.NetworkUtils;
import com.elvelio.recording.widget.musicspectrumbar.WaveformView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;

import com.alibaba.fastjson.JSONObject;

import config.AppConfig;

import toast.ToastUtils;

import permission.PermissionUtils;

import app.ffmpeg.FfmpegTask;

import permission.PermissionCallback;

import asr.Recognizer;

import speech.PromptAdLoader;
import com.elvelio.recording.utils.TimeFormatUtils;

/**
 * 百度语音识别API
 */
public class AudioToWordBaiduActivity extends BaseActivity<ActivityAudioToWordBinding> {

    /*播放*/
    public MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Created on the first play click, bound to the player's audio session, then only enabled and
     * disabled; onDestroy releases it.
     */
    public Visualizer visualizer;
    /**
     * True only while the user drags the seek bar; cleared again when the drag ends.
     */
    public boolean userSeeking;
    /**
     * Replaced on each play click and cancelled on pause and in onStop; while running it fires
     * AudioPlaybackTimerTask every 50 ms.
     */
    public Timer progressTimer = null;
    /**
     * Whole seconds, truncated from milliseconds; a 61500 ms file gives 61.
     */
    public int durationSeconds;

    public String audioPath;
    public String audioFilePath;
    /**
     * Follows edits to the text box through textWatcher and is set to empty before each new
     * recognition.
     */
    public String resultText;
    /**
     * When true, a finishing onStop leaves the extracted PCM on disk.
     */
    public boolean keepAudioFile;
    public TextWatcher textWatcher;
    /**
     * Taken from the "id" extra; it is 0 when the extra is missing.
     */
    public long recordId;


    /*当前播放状态*/
    public int playbackState = 1;
    /**
     * When true, the next play click clears the waveform view before drawing; that click sets it
     * back to false.
     */
    public boolean waveformNeedsReset;

    /**
     * Assigned on a background thread in initView, so it can still be null when the start button
     * is pressed.
     */
    public PromptAdLoader speechHelper;
    /**
     * Stays null unless both network checks in initView pass.
     */
    public EventManager eventManager;
    /*会员提示弹窗*/
    public VipPromptDialog dialog;
    public View anchorView;
    /**
     * The current time in milliseconds makes the PCM name differ for each instance of the screen.
     */
    public String tempFilePrefix = StringUtils.of("转文字").append(System.currentTimeMillis()).toString();
    public EventListener eventListener;

    @Override
    public void initView() {
        mBinding.ivBack.setOnClickListener(new AudioToWordBaiduClickListener(this, 0));
        // Intent extras: "id", "path", optional "title" and "content".
        recordId = getIntent().getLongExtra("id", 0);
        audioPath = getIntent().getStringExtra("path");
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        // Target for the raw PCM extracted from audioPath, under the app's external files
        // directory. buildRecognizerParams hands this file to the recognizer. onStop deletes it
        // once the activity is finishing, unless keepAudioFile is set.
        audioFilePath = getExternalFilesDir("").toString() + "/" + tempFilePrefix + ".pcm";
        if (!TextUtils.isEmpty(title)) {
            mBinding.tvTitle.setText(title);
        }
        // Extraction and player setup run only inside onGranted, so without the permissions the
        // screen has no PCM and no prepared player.
        PermissionUtils.requestPermissions(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                // Passed-in content is shown as is and ffmpeg is skipped, but the player below is
                // still prepared for playback.
                if (!TextUtils.isEmpty(content)) {
                    mBinding.etInfo.setText(content);
                } else if (!new File(audioPath).exists()) {
                    ToastUtils.show("该文件不存在，请确认是否已删除");
                } else {
                    /*提取音频*/
                    loadingDialog.show();
                    // Removing an old file first means the file at audioFilePath only ever holds
                    // output from this run.
                    File pcmFile = new File(audioFilePath);
                    if (pcmFile.exists()) {
                        pcmFile.delete();
                    }
                    // 16000 samples per second at 2 bytes each gives 32000 bytes of PCM per second
                    // of audio, so a 60 s file yields about 1.92 MB.
                    String[] commands = new String[]{
                            "-i", audioPath,
                            /*音频采样率设置为16kHz*/
                            "-ar", "16000",
                            /*设置单声道*/
                            "-ac", "1",
                            "-f", "s16le",
                            audioFilePath
                    };
                    ToastUtils.show("音频提取中，请稍后");
                    FfmpegTask task = new FfmpegTask();
                    task.callback = new AudioToWordCallback(AudioToWordBaiduActivity.this);
                    task.execute(commands);
                }
                /*语音播放*/
                if (TextUtils.isEmpty(audioPath)) {
                    ToastUtils.show("暂未发现可播放音频，请先转换音频");
                } else if (!AppUtils.fileExists(audioPath)) {
                    ToastUtils.show("该文件不存在，请确认是否已删除");
                } else {
                    // A reset puts the player back in its idle state, which setDataSource
                    // requires.
                    mediaPlayer.reset();
                    try (FileInputStream inputStream = new FileInputStream(new File(audioPath))) {
                        // The descriptor is only needed until prepare; try-with-resources closes
                        // the stream after that.
                        mediaPlayer.setDataSource(inputStream.getFD());
                        mediaPlayer.prepare();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    durationSeconds = mediaPlayer.getDuration() / 1000;
                    mBinding.sbPosition.setMax(mediaPlayer.getDuration());
                    mBinding.tvEndTime.setText(TimeFormatUtils.formatDuration(durationSeconds));
                    mBinding.tvEndTime0.setText(TimeFormatUtils.formatDuration(durationSeconds));
                    // Right after prepare this is the start position, so both start labels show
                    // the beginning.
                    int currentSeconds = mediaPlayer.getCurrentPosition() / 1000;
                    mBinding.tvStartTime.setText(TimeFormatUtils.formatDuration(currentSeconds));
                    mBinding.tvStartTime0.setText(TimeFormatUtils.formatDuration(currentSeconds));
                }
            }

            @Override
            public void onDenied() {
                ToastUtils.show("请授予相应权限，否则无法识别语音");
            }
        }, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        mBinding.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single button toggles: start when idle or paused, pause when playing.
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    if (waveformNeedsReset) {
                        mBinding.mWvRecording.reset();
                    }
                    waveformNeedsReset = false;
                    if (visualizer != null) {
                        visualizer.setEnabled(true);
                    } else {
                        // Created once per activity; later clicks only re-enable it, so the
                        // capture listener and the completion listener are set only once.
                        visualizer = new Visualizer(mediaPlayer.getAudioSessionId());
                        //采集长度取支持的最大值
                        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
                        //为示波器设置监听，以获得监听的数据
                        Visualizer.OnDataCaptureListener captureListener = new AudioVisualizerListener(AudioToWordBaiduActivity.this);
                        //参数的含义：1.监听器，2.采集频率，3.波形，4.频谱
                        visualizer.setDataCaptureListener(captureListener, Visualizer.getMaxCaptureRate() / 2, true, true);
                        visualizer.setEnabled(true);//开始
                        mediaPlayer.setOnCompletionListener(new AudioCompletionListener(AudioToWordBaiduActivity.this));
                    }
                    // Cancelling the old timer first keeps two progress tasks from running at
                    // once.
                    if (progressTimer != null) progressTimer.cancel();
                    progressTimer = new Timer();
                    progressTimer.schedule(new AudioPlaybackTimerTask(AudioToWordBaiduActivity.this), 0, 50);
                    mBinding.mWvRecording.setRecordingPause(false);
                    mBinding.ivPlay.setImageResource(R.mipmap.icon_yicj_stopbf);
                } else {
                    mediaPlayer.pause();
                    // Disabling capture stops waveform callbacks while playback is paused.
                    visualizer.setEnabled(false); // 暂停采集
                    mBinding.mWvRecording.setRecordingPause(true);
                    if (progressTimer != null) progressTimer.cancel();
                    mBinding.ivPlay.setImageResource(R.mipmap.icon_yicj_playyp);
                }
            }
        });
        mBinding.ivStartZwz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Non-VIP users get the prompt dialog and return here without starting
                // recognition.
                if (!RecordApplication.instance.isVipUser()) {
                    if (dialog == null) {
                        dialog = new VipPromptDialog(AudioToWordBaiduActivity.this, "取消");
                        dialog.setPositiveButton(new VipLoginDialogListener(AudioToWordBaiduActivity.this));
                        dialog.setNeutralButton(new WordToAudioDismissListener(AudioToWordBaiduActivity.this));
                    }
                    dialog.show();
                    // The dialog content is attached only once both the anchor view and the loader
                    // are ready; otherwise the dialog shows without it.
                    if (anchorView != null && speechHelper != null) {
                        dialog.setContent(anchorView);
                        speechHelper.show();
                    }
                    return;
                }
                // eventManager is null when the network failed its checks as the screen opened.
                if (eventManager == null) {
                    ToastUtils.show("当前手机网络不可用");
                } else if (AppUtils.fileExists(audioFilePath) && new File(audioFilePath).length() > 0) {
                    // Cancel and stop end any earlier session before the new asr.start.
                    eventManager.send("asr.cancel", "{}", null, 0, 0);
                    eventManager.send("asr.stop", null, null, 0, 0);
                    resultText = "";
                    mBinding.etInfo.setText(resultText);
                    // The start button is hidden while recognition runs, so it cannot be pressed
                    // twice.
                    mBinding.ivStartZwz.setVisibility(View.GONE);
                    // The parameter map is serialized to a JSON string for the SDK's send call.
                    String params = new JSONObject(buildRecognizerParams()).toString();
                    eventManager.send("asr.start", params, null, 0, 0);
                } else {
                    ToastUtils.show("音频文件未就绪～");
                }
            }
        });
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                resultText = s.toString();
            }
        };
        mBinding.btnSave.setOnClickListener(new AudioToWordBaiduClickListener(this, 1));
        mBinding.tvCopy.setOnClickListener(new AudioToWordBaiduClickListener(this, 2));
        // The timeline sits at the bottom, and sliding is off, so the waveform only follows
        // playback; its listener callbacks do nothing.
        mBinding.mWvRecording.setTimelineInBottom(true);
        mBinding.mWvRecording.setCanSliding(false);
        mBinding.mWvRecording.setListener(new WaveformView.OnWaveformListener() {
            @Override
            public void onTimeChanged(long time) {

            }

            @Override
            public void onEdgeStateChanged(boolean isEdge) {

            }

            @Override
            public void onScrolled() {

            }
        });
        mBinding.sbPosition.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                userSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                userSeeking = false;
                // On API 26 and above SEEK_CLOSEST seeks to the exact position; older devices use
                // the one-argument seekTo.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mediaPlayer.seekTo(seekBar.getProgress(), MediaPlayer.SEEK_CLOSEST);
                } else {
                    mediaPlayer.seekTo(seekBar.getProgress());
                }
                // The labels are refreshed at once from the position the player actually reached
                // after the seek.
                int currentSeconds = mediaPlayer.getCurrentPosition() / 1000;
                mBinding.tvStartTime.setText(TimeFormatUtils.formatDuration(currentSeconds));
                mBinding.tvStartTime0.setText(TimeFormatUtils.formatDuration(currentSeconds));
            }
        });

        // The loader is built and loaded off the main thread; speechHelper is set only when that
        // thread runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                speechHelper = new PromptAdLoader();
                speechHelper.load(AudioToWordBaiduActivity.this, "YOUR_CODE_ID", new AudioToWordAdCallback(AudioToWordBaiduActivity.this));
            }
        }).start();

        // Without a connection, or when the ping fails, no EventManager is made and every start
        // press shows a network toast.
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.show("当前手机没有连接网络");
        } else if (!NetworkUtils.pingHost()) {
            ToastUtils.show("当前手机网络不可用");
        } else {
            eventManager = EventManagerFactory.create(this, "asr");
            eventListener = new SpeechEventListener(this);
            eventManager.registerListener(eventListener);
            // 创建识别器对象
            Recognizer recognizer = new Recognizer(getApplicationContext(),
                    new SpeechMessageHandler(this), false);
            // 进行识别配置
            recognizer.start(buildRecognizerParams());
        }
    }

    /**
     * Called once at startup for the Recognizer and again on every start press; LinkedHashMap
     * keeps the keys in insertion order in the JSON.
     */
    public final Map<String, Object> buildRecognizerParams() {
        Map<String, Object> headers = new LinkedHashMap<String, Object>();
        headers.put("accept-audio-volume", false);//不回调音量
        headers.put("vad.endpoint-timeout", 0);
        // The recognizer reads audio from the extracted PCM file, not from the microphone.
        headers.put("infile", audioFilePath);
        headers.put("pid", 15373);
        // The credentials come from AppConfig, so the same ones are sent on every request.
        headers.put("appid", AppConfig.appId);
        headers.put("key", AppConfig.apiKey);
        headers.put("secret", AppConfig.secretKey);
        return headers;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The waveform view is released here, but the player is already released in the finishing
        // onStop.
        if (mBinding != null && mBinding.mWvRecording != null) {
            mBinding.mWvRecording.release();
        }
        // The dialog's content is detached before the reference is dropped, so the dialog no
        // longer holds the anchor view.
        if (dialog != null) {
            dialog.detachContent();
            dialog = null;
        }
        if (speechHelper != null) {
            speechHelper.release();
            speechHelper = null;
        }
        if (visualizer != null)
            visualizer.release();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A screen that only stops pauses its playback and keeps its PCM, player and recognizer.
        if (!isFinishing()) {
            // performClick takes the pause branch, which stops the timer, the visualizer and the
            // waveform and swaps the icon in one step.
            if (mediaPlayer.isPlaying()) mBinding.ivPlay.performClick();
            return;
        }
        // The extracted PCM is deleted on every finishing stop unless keepAudioFile is set.
        if (!keepAudioFile) {
            AppUtils.deleteFile(audioFilePath);
        }
        // Cancels recognition and unregisters the listener, so no recognition events arrive after
        // the activity finishes.
        if (eventManager != null) {
            eventManager.send("asr.cancel", "{}", null, 0, 0);
            eventManager.unregisterListener(eventListener);
        }
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        // After release the player is set to null, so nothing may use mediaPlayer once the screen
        // has finished.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (progressTimer != null) progressTimer.cancel();
        // The button is shown in its play state when the screen finishes.
        mBinding.ivPlay.setImageResource(R.mipmap.icon_yicj_playyp);
    }
}
