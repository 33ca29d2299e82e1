/*
 * Transcribes an audio file to text with the NativeNui recognizer and plays the same file.
 * initView reads the path, id, title and any saved text from the intent. Once permissions are
 * granted it shows the saved text, or, when there is none, calls startRecognition.
 * startRecognition checks the network, initializes the recognizer with a ticket and working paths,
 * and calls transcribeFile at once if startPending is set. The result comes back through the
 * file-transcription callback, which writes the channel 0 sentences into the edit box. Every
 * onStop releases the recognizer and clears initialized, so another recognition needs a fresh
 * startRecognition call.
 */
package com.elvelio.recording.activity;

import text.StringUtils;

import android.Manifest;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeFileTransCallback;
import com.alibaba.idst.nui.NativeNui;
import com.elvelio.recording.R;
import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.base.BaseActivity;
import com.elvelio.recording.bean.AlVoiceBean;
import com.elvelio.recording.databinding.ActivityAudioToWordBinding;
import com.elvelio.recording.utils.AppUtils;
import com.elvelio.recording.utils.about_net.NetworkUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Timer;

import com.google.gson.Gson;

import app.listener.AudioToWordClickListener;
import app.listener.AudioToWordTimerTask;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import auth.TokenFactory;
import permission.PermissionCallback;
import permission.PermissionUtils;
import toast.ToastUtils;
import com.elvelio.recording.utils.TimeFormatUtils;

/**
 * 阿里云语音识别
 */
public class AudioToWordActivity extends BaseActivity<ActivityAudioToWordBinding> {
    public static final int DEFAULT_VALUE = 0;

    public MediaPlayer player = new MediaPlayer();
    public String filePath;
    /**
     * Taken from the intent extra "id"; 0 when the extra is absent.
     */
    public long recordId;
    public int durationSeconds; // 总时长(秒)
    /**
     * Replaced on each play start; it fires AudioToWordTimerTask once a second until pause or stop
     * cancels it.
     */
    public Timer timer = null;
    /**
     * Follows the edit box after every change, including text set by recognition.
     */
    public String editedText = "";

    /**
     * Released on each onStop; initialized records whether its last initialize call returned 0.
     */
    public NativeNui recognizer = new NativeNui();
    public boolean initialized;
    /**
     * This 32-byte array is passed to startFileTranscriber on each transcription.
     */
    public byte[] buffer = new byte[32];

    /**
     * When set, a successful startRecognition starts transcribing filePath at once, and a failed
     * initialize shows the failure toast; both paths clear it. It stays set when a network check
     * fails, because those branches return early.
     */
    public boolean startPending;

    public final void startRecognition() {
        // Two checks, in order: any connection, then pingHost. If either fails, a toast is shown
        // and the recognizer is not touched.
        if (!NetworkUtils.isNetworkConnected(AudioToWordActivity.this)) {
            ToastUtils.show("当前手机没有连接网络");

        } else if (!NetworkUtils.pingHost()) {
            ToastUtils.show("当前手机网络不可用");
        } else {
            CommonUtils.copyAssetsData(this);

            // Each call makes a new debug directory under the external cache, named debug_
            // followed by the current time in milliseconds.
            String debugPath = getExternalCacheDir().getAbsolutePath() + "/debug_" + System.currentTimeMillis();
            AppUtils.createDirectory(debugPath);
            INativeFileTransCallback mFileTransCallback = new INativeFileTransCallback() {
                @Override
                public void onFileTransEventCallback(Constants.NuiEvent asrEvent, int resultCode, int arg2, AsrResult asrResult, String taskId) {
                    // Three events are handled: upload done is ignored, a result fills the edit
                    // box, and an error hides the dialog and shows the start button again. Other
                    // events do nothing.
                    if (asrEvent == Constants.NuiEvent.EVENT_FILE_TRANS_UPLOADED) {
                        // upload finished, nothing to do
                    } else if (asrEvent == Constants.NuiEvent.EVENT_FILE_TRANS_RESULT) {
                        // Parsed with Gson into AlVoiceBean. If the bean, flash_result or
                        // sentences is missing, nothing is appended, and only the builder's
                        // starting text is shown.
                        AlVoiceBean alVoice = new Gson().fromJson(asrResult.asrResult, AlVoiceBean.class);
                        StringBuilder result = StringUtils.newBuilder("\t\t");
                        if (alVoice != null && alVoice.getFlash_result() != null && alVoice.getFlash_result().getSentences() != null) {
                            // Sentences of the first channel (0), the only one of a mono file, are kept.
                            for (AlVoiceBean.Sentences sentences : alVoice.getFlash_result().getSentences()) {
                                // Example: sentences "ab" on channel 0, "cd" on channel 1 and "ef"
                                // on channel 0 append "abef", with no separator between them.
                                if (sentences.getChannel_id() == 0) {
                                    result.append(sentences.getText());
                                }
                            }
                        }

                        // UI changes are posted with runOnUiThread, and the cursor is placed after
                        // the last character.
                        runOnUiThread(() -> {
                            loadingDialog.hide();
                            binding.etInfo.setText(result);
                            binding.etInfo.setSelection(result.length());
                        });
                    } else if (asrEvent == Constants.NuiEvent.EVENT_ASR_ERROR) {
                        runOnUiThread(() -> {
                            loadingDialog.hide();
                            binding.ivStartZwz.setVisibility(View.VISIBLE);
                            ToastUtils.show("识别失败～");
                        });
                    }
                }
            };
            String modelPath = CommonUtils.getModelPath(this);
            JSONObject params = null;
            String parameters = "";

            try {
                // If building the ticket or any put throws JSONException, parameters stays empty
                // and initialize gets an empty parameter string.
                params = TokenFactory.createTicket("YOUR_NLS_APP_KEY");
                params.put("url", "https://nls-gateway.cn-shanghai.aliyuncs.com/stream/v1/FlashRecognizer");
                params.put("device_id", Build.SERIAL);
                params.put("workspace", modelPath);
                params.put("debug_path", debugPath);
                parameters = params.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only a return value of 0 counts as success, in the initialized check below.
            int ret = recognizer.initialize(mFileTransCallback, parameters, Constants.LogLevel.LOG_LEVEL_NONE);
            // A second JSON holding an empty nls_config object goes to setParams after initialize,
            // whatever ret was.
            parameters = "";
            try {
                params = new JSONObject();

                JSONObject nlsConfig = new JSONObject();
                params.put("nls_config", nlsConfig);

                parameters = params.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            recognizer.setParams(parameters);
            initialized = (ret == 0);
            if (initialized && startPending) {
                loadingDialog.show();
                // The start button stays hidden while the dialog is up; the error callback shows
                // it again.
                binding.ivStartZwz.setVisibility(View.GONE);
                startPending = false;
                transcribeFile(filePath);
            }
            if (!initialized && startPending) {
                ToastUtils.show("识别失败～");
                startPending = false;
            }
        }
    }

    /**
     * Builds a JSON of file_path and nls_config, with the format always mp3, and starts the file
     * transcription. The result arrives through the callback registered in startRecognition, so
     * initialize must run first.
     */
    public final void transcribeFile(String filePath) {
        String parameters = "";
        try {
            JSONObject params = new JSONObject();
            params.put("file_path", filePath);
            JSONObject nlsConfig = new JSONObject();
            nlsConfig.put("format", "mp3");
            params.put("nls_config", nlsConfig);
            parameters = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        recognizer.startFileTranscriber(parameters, buffer);
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(new AudioToWordClickListener(this, 0));
        filePath = getIntent().getStringExtra("path");
        recordId = getIntent().getLongExtra("id", 0);
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        PermissionUtils.requestPermissions(this, new PermissionCallback() {
            @Override
            public void onDenied() {
                ToastUtils.show("请授予相应权限，否则无法识别语音");
            }

            @Override
            public void onGranted() {
                // Saved text from the intent skips recognition; only empty or missing content
                // leads to startRecognition.
                if (!TextUtils.isEmpty(content)) {
                    binding.etInfo.setText(content);
                } else {
                    startRecognition();
                }
            }
        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // 开始识别
        binding.ivStartZwz.setOnClickListener(new AudioToWordClickListener(this, 1));

        binding.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!player.isPlaying()) {
                    if (!player.isPlaying()) {
                        player.start();
                        // Progress restarts at 0 on every start, because the pause branch below
                        // rewinds the player to 0.
                        binding.sbPosition.setProgress(0);
                        // Start time on the monotonic clock, handed to the timer task.
                        long lastTimeMillis = SystemClock.elapsedRealtime(); // 记录开始时间
                        if (timer != null) {
                            timer.cancel();
                            timer = new Timer();
                        } else {
                            timer = new Timer();
                        }
                        // Ticks at a fixed rate every 1000 ms, starting at once. Any old timer is
                        // cancelled before its replacement is made.
                        timer.scheduleAtFixedRate(new AudioToWordTimerTask(AudioToWordActivity.this, lastTimeMillis), 0L, 1000L);
                    }
                } else {
                    // rewind instead of stop so the player can be started again
                    player.pause();
                    player.seekTo(0);
                    if (timer != null) {
                        timer.cancel();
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
                editedText = s.toString();
            }
        };
        binding.etInfo.addTextChangedListener(textWatcher);
        binding.btnSave.setOnClickListener(new AudioToWordClickListener(this, 2));
        // 复制
        binding.tvCopy.setOnClickListener(new AudioToWordClickListener(this, 3));

        // An empty path or a missing file only shows a toast and leaves the player unprepared, so
        // the duration and labels are not set.
        String path = filePath;
        if (TextUtils.isEmpty(path)) {
            ToastUtils.show("暂未发现可播放音频，请先转换音频");
        } else if (!AppUtils.fileExists(path)) {
            ToastUtils.show("该文件不存在，请确认是否已删除");
        } else {
            player.reset();
            try (FileInputStream fis = new FileInputStream(new File(path))) {
                player.setDataSource(fis.getFD());
                player.prepare();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            durationSeconds = player.getDuration() / 1000;
            // Here the seek bar max is in seconds, unlike the progress step: 125,400 ms gives 125.
            binding.sbPosition.setMax(durationSeconds);
            binding.tvEndTime.setText(TimeFormatUtils.formatDuration(durationSeconds));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        RecordApplication.instance.isVipUser();
        RecordApplication.instance.isLoggedIn();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Released on every stop, not only when finishing. initialized is set false so that a new
        // recognition must first run startRecognition again.
        recognizer.release();
        initialized = false;
        // A screen that only stops pauses its playback (the player is released at destroy), so
        // play works when it comes back.
        if (!isFinishing() && player.isPlaying()) binding.ivPlay.performClick();
        // When the screen only stops, the click above has already paused the player. So this
        // branch runs only for a finishing screen whose player is still playing.
        if (player.isPlaying()) {
            player.stop();
            player.release();

            if (timer != null) {
                timer.cancel();
            }
            binding.ivPlay.setImageResource(R.mipmap.icon_yicj_playyp);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
