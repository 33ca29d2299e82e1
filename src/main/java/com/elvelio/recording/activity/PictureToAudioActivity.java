package com.elvelio.recording.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.alibaba.idst.nui.NativeNui;
import com.elvelio.recording.R;
import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.adapter.VoiceItemAdapter;
import com.elvelio.recording.adapter.VoiceTypeItemAdapter;
import com.elvelio.recording.base.BaseActivity;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.bean.UserBean;
import com.elvelio.recording.bean.VoiceBean;
import com.elvelio.recording.bean.VoiceTypeBean;
import com.elvelio.recording.databinding.ActivityPictureToAudioBinding;
import com.elvelio.recording.databinding.LayoutSwitchAnchorBinding;
import com.elvelio.recording.databinding.LayoutTestOverBinding;
import com.elvelio.recording.utils.AppUtils;
import com.elvelio.recording.utils.TimeFormatUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Timer;

import app.audio.DialogHelper;
import app.audio.ResetProgressListener;
import app.audio.VoiceItemClickListener;
import app.audio.VoiceTypeClickListener;
import app.audio2.AudioPlayer;
import app.audio2.PlayerListener;
import app.listener.ElapsedTimerTask;
import app.listener.PictureFinishCallback;
import auth.TokenFactory;
import db.ScriptDao;
import permission.PermissionCallback;
import permission.PermissionUtils;
import popup.PopupWindowBuilder;
import toast.ToastUtils;

/**
 * The text a picture was read into (extra "ocr", title from extra "title"), to edit, copy and
 * listen to. Listening uses the NUI synthesis engine as WordToAudioActivity does: the audio is
 * played while it comes and written to outputPath, which "保存音频" keeps under a name.
 *
 * Without VIP only the first TRIAL_CHARS characters can be heard; the full listen and saving
 * open the trial-over dialog (layout_test_over), which leads to the VIP page.
 */
public class PictureToAudioActivity extends BaseActivity<ActivityPictureToAudioBinding> {
    /** How much of the text a user without VIP hears ("免费试听前50字"). */
    public static final int TRIAL_CHARS = 50;
    /** etInfo's text size in sp at sbTextSize 0; each step of the bar adds 1 sp. */
    public static final int MIN_TEXT_SIZE = 14;

    final static int WORDS_STOP = 203;                        // 播放暂停
    final static int WORDS_RESUME = 202;                      // 播放继续

    public VoiceBean selectedVoice;
    public PopupWindowBuilder voicePopup;
    public LayoutSwitchAnchorBinding anchorBinding;
    public Dialog testOverDialog;
    public LayoutTestOverBinding testOverBinding;

    public NativeNui nui = new NativeNui(Constants.ModeType.MODE_TTS);
    public boolean modelLoaded = false;
    public boolean synthesizing = false;   // 合成状态
    public boolean synthesisDone = false;
    /** The audio being made or played holds only the first TRIAL_CHARS characters. */
    public boolean trial = false;
    /** Set when a trial's synthesis ends; its playback ending then opens the trial-over dialog. */
    public boolean trialOverPending = false;
    public String outputPath;
    public String inputText = "";
    public OutputStream outputStream = null;
    public Timer timer;

    // 合成音频播放器
    public AudioPlayer ttsPlayer = new AudioPlayer(new PlayerListener() {
        @Override
        public void onStart() {
            handler.obtainMessage(WORDS_STOP).sendToTarget();
        }

        @Override
        public void onPlay() {
            handler.obtainMessage(WORDS_RESUME).sendToTarget();
        }

        @Override
        public void onStop() {
            // arg1 1: the playback loop ran out of audio after the end of synthesis.
            handler.obtainMessage(WORDS_STOP, 1, 0).sendToTarget();
        }

        @Override
        public void onPause() {
            handler.obtainMessage(WORDS_STOP).sendToTarget();
        }

        @Override
        public void onSoundLevel(int level) {
            // This screen has no waveform to feed.
        }
    });

    /**
     * Player callbacks come on the playback thread; they reach the views only through this
     * handler.
     */
    public Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WORDS_STOP:
                    if (timer != null) {
                        timer.cancel();
                    }
                    showTryLabel();
                    if (msg.arg1 == 1 && trialOverPending) {
                        trialOverPending = false;
                        showTestOver("试听结束", "免费试听仅限前" + TRIAL_CHARS + "字，开通会员即可完整试听并保存音频");
                    }
                    break;
                case WORDS_RESUME:
                    // A fresh elapsed-time count for each start; WORDS_STOP cancels it.
                    binding.tvStartTime.setText("00:00:00");
                    timer = new Timer();
                    timer.scheduleAtFixedRate(new ElapsedTimerTask(PictureToAudioActivity.this, SystemClock.elapsedRealtime()), 0, 1000);
                    break;
            }
        }
    };

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> confirmExit());
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        String ocr = getIntent().getStringExtra("ocr");
        if (!TextUtils.isEmpty(ocr)) {
            binding.etInfo.setText(ocr);
        }
        binding.etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Audio made from other text is no longer worth asking about on exit.
                if (inputText != null && !inputText.trim().equals(s.toString().trim())) {
                    synthesisDone = false;
                }
            }
        });

        binding.etInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE + binding.sbTextSize.getProgress());
        binding.sbTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.etInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.tvCopy.setOnClickListener(v -> {
            String text = binding.etInfo.getText().toString();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.show("暂无可复制的内容");
            } else {
                AppUtils.copyToClipboard(this, text);
            }
        });

        initVoicePopup();
        binding.tvSwitchAnchor.setOnClickListener(v -> voicePopup.show());

        binding.btnTry.setOnClickListener(v -> listen(RecordApplication.instance.isVipUser()));
        // Shown only without VIP (refreshVipState): with VIP, btnTry already plays the whole text.
        binding.btnTryDone.setOnClickListener(v -> showTestOver("开通会员", "完整试听需要开通会员"));
        binding.btnSave.setOnClickListener(v -> {
            if (!RecordApplication.instance.isVipUser()) {
                showTestOver("开通会员", "保存音频需要开通会员");
            } else if (!synthesisDone || trial || TextUtils.isEmpty(outputPath) || !new File(outputPath).exists()) {
                // Only a finished full synthesis has a complete file to keep.
                ToastUtils.show("请先试听生成音频");
            } else {
                DialogHelper.showNameInputDialog(this, "请输入保存名称", "", name -> saveAudio(name));
            }
        });
        binding.remindVip.btnVip.setOnClickListener(v -> openVip());

        // 拷贝assets目录下的资源文件，初始化合成引擎
        if (CommonUtils.copyAssetsData(this)) {
            modelLoaded = initTts(CommonUtils.getModelPath(this)) == 0;
        }
    }

    /**
     * The voice popup: voice types (rvItem), their voices (rvItem1), and the speed and pitch bars
     * that listening reads. Choosing a voice closes the popup (VoiceItemClickListener), and so
     * does butSwitch.
     */
    public final void initVoicePopup() {
        voicePopup = new PopupWindowBuilder(this, R.layout.layout_switch_anchor);
        anchorBinding = LayoutSwitchAnchorBinding.bind(voicePopup.window.getContentView());
        ArrayList<VoiceTypeBean> typeList = new ArrayList<>();
        // The same types as WordToAudioActivity; each id has a case in DialogHelper.fillVoiceList.
        typeList.add(new VoiceTypeBean(0, "通用"));
        typeList.add(new VoiceTypeBean(1, "客服"));
        typeList.add(new VoiceTypeBean(2, "超高清"));
        typeList.add(new VoiceTypeBean(3, "直播"));
        typeList.add(new VoiceTypeBean(4, "童声"));
        typeList.add(new VoiceTypeBean(7, "方言"));
        VoiceTypeItemAdapter typeAdapter = new VoiceTypeItemAdapter(R.layout.item_r_voice_type);
        anchorBinding.rvItem.setLayoutManager(new GridLayoutManager(this, typeList.size()));
        anchorBinding.rvItem.setAdapter(typeAdapter);
        typeAdapter.setNewInstance(typeList);

        ArrayList<VoiceBean> voiceList = new ArrayList<>();
        VoiceItemAdapter voiceAdapter = new VoiceItemAdapter(R.layout.item_r_voice);
        anchorBinding.rvItem1.setLayoutManager(new GridLayoutManager(this, 4));
        anchorBinding.rvItem1.setAdapter(voiceAdapter);
        voiceAdapter.setNewInstance(voiceList);
        DialogHelper.fillVoiceList(voiceList, typeList.get(0).getId(), voiceAdapter);
        selectedVoice = voiceList.get(0);
        voiceAdapter.selectedId = selectedVoice.getId();
        voiceAdapter.notifyDataSetChanged();
        refreshVoiceInfo();

        typeAdapter.setOnItemClickListener(new VoiceTypeClickListener(typeAdapter, typeList, voiceList, voiceAdapter));
        voiceAdapter.setOnItemClickListener(new VoiceItemClickListener(voiceAdapter, voiceList, new VoiceBean[]{selectedVoice},
                anchorBinding.sbIntonationSize, anchorBinding.sbSpeechSize, new VoiceSelectCallback()));
        anchorBinding.tvDefault.setOnClickListener(new ResetProgressListener(anchorBinding.sbSpeechSize, 0));
        anchorBinding.tvDefault0.setOnClickListener(new ResetProgressListener(anchorBinding.sbIntonationSize, 1));
        anchorBinding.butSwitch.setOnClickListener(v -> voicePopup.dismiss());
    }

    /**
     * Shows the chosen voice on the voice button.
     */
    public final void refreshVoiceInfo() {
        binding.tvSwitchAnchor.setText(selectedVoice.getName());
    }

    /**
     * The VIP banner and the full-listen button are for users without VIP, whose listen button
     * plays the trial. Checked again on every resume, as the VIP page may have been visited.
     */
    public final void refreshVipState() {
        boolean vip = RecordApplication.instance.isVipUser();
        binding.remindVip.getRoot().setVisibility(vip ? View.GONE : View.VISIBLE);
        binding.btnTryDone.setVisibility(vip ? View.GONE : View.VISIBLE);
        if (!ttsPlayer.running && !synthesizing) {
            showTryLabel();
        }
    }

    /**
     * The listen button's label while nothing plays: the trial for users without VIP.
     */
    public final void showTryLabel() {
        binding.btnTry.setText(RecordApplication.instance.isVipUser() ? R.string.tryuse : R.string.try_50);
    }

    /**
     * Not logged in goes to the login screen, otherwise to the VIP page.
     */
    public final void openVip() {
        if (!RecordApplication.instance.isLoggedIn()) {
            startActivity(new Intent(this, WXLoginActivity.class));
        } else {
            startActivity(new Intent(this, VipOldActivity.class));
        }
    }

    /**
     * The trial-over dialog: "开通会员" opens the VIP page, cancel only closes it.
     */
    public final void showTestOver(String title, String content) {
        if (testOverDialog == null) {
            testOverBinding = LayoutTestOverBinding.inflate(getLayoutInflater());
            testOverDialog = new Dialog(this, R.style.custom_dialog);
            testOverDialog.setContentView(testOverBinding.getRoot());
            testOverBinding.btnCancel.setOnClickListener(v -> testOverDialog.dismiss());
            testOverBinding.btnGo.setOnClickListener(v -> {
                testOverDialog.dismiss();
                openVip();
            });
        }
        testOverBinding.tvTitle.setText(title);
        testOverBinding.tvRemindContent.setText(content);
        testOverDialog.show();
    }

    public final int initTts(String asset_path) {
        INativeTtsCallback ittscb = new INativeTtsCallback() {
            @Override
            public void onTtsEventCallback(INativeTtsCallback.TtsEvent event, String task_id, int ret_code) {
                if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_START) {
                    // 播放
                    ttsPlayer.start2();
                    ttsPlayer.play();
                    synthesizing = true;
                    synthesisDone = false;
                } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_END) {
                    // 合成结束: no more data follows, so the file is complete.
                    synthesizing = false;
                    synthesisDone = true;
                    trialOverPending = trial;
                    ttsPlayer.stopRequested = true;
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_PAUSE) {
                    // 暂停
                    ttsPlayer.stopRequested = true;
                    ttsPlayer.pause();
                } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_RESUME) {
                    // 恢复
                    synthesizing = true;
                    ttsPlayer.start2();
                    ttsPlayer.play();
                } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR) {
                    ttsPlayer.stopRequested = true;
                    synthesizing = false;
                    runOnUiThread(() -> ToastUtils.show("语音合成失败，请重试"));
                } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_CANCEL) {
                    // A cancel from listen or onDestroy ends here, where the player is stopped.
                    ttsPlayer.stopRequested = true;
                    ttsPlayer.stop();
                    synthesizing = false;
                }
            }

            @Override
            public void onTtsDataCallback(String info, int info_len, byte[] data) {
                // Each piece goes both to the player and to the file.
                if (data.length > 0) {
                    ttsPlayer.queue.offer(data);
                    try {
                        outputStream.write(data);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTtsVolCallback(int volume) {
                // This screen shows no volume.
            }
        };
        String genTicket = "";
        try {
            JSONObject params = TokenFactory.createTicket("YOUR_APP_KEY");
            params.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            params.put("workspace", asset_path);
            params.put("mode_type", "2");
            genTicket = params.toString();
        } catch (JSONException pe) {
            pe.printStackTrace();
        }
        return nui.tts_initialize(ittscb, genTicket, Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
    }

    /**
     * Starts listening to the text (full) or to its first TRIAL_CHARS characters; while audio is
     * being made or played, cancels it instead.
     */
    public final void listen(boolean full) {
        if (ttsPlayer.running || synthesizing) {
            trialOverPending = false;
            if (synthesizing) {
                // The cancel event then stops the player.
                nui.cancelTts("");
            } else {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                ttsPlayer.stopRequested = true;
                ttsPlayer.stop();
            }
            synthesizing = false;
            showTryLabel();
            return;
        }
        String text = binding.etInfo.getText().toString();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("请输入要转换的内容～");
            return;
        }
        trial = !full;
        inputText = trial && text.length() > TRIAL_CHARS ? text.substring(0, TRIAL_CHARS) : text;
        if (!modelLoaded) {
            modelLoaded = initTts(CommonUtils.getModelPath(this)) == 0;
        }
        // 采样率为16000，编码格式为wav
        nui.setparamTts("sample_rate", "16000");
        nui.setparamTts("encode_type", "wav");
        nui.setparamTts("font_name", selectedVoice.getId());
        nui.setparamTts("enable_subtitle", "1");
        // Speed and pitch are the raw progress of the popup's bars, as on the text-to-speech screen.
        nui.setparamTts("speed_level", "" + anchorBinding.sbSpeechSize.getProgress());
        nui.setparamTts("pitch_level", "" + anchorBinding.sbIntonationSize.getProgress());
        binding.btnTry.setText("试听中，点击取消");
        PermissionUtils.request(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                // Each listen writes the file afresh.
                outputPath = getExternalCacheDir().toString() + "/outfile.pcm";
                startTtsOutput();
            }

            @Override
            public void onDenied() {
                ToastUtils.show("保存语音需要存储权限");
                showTryLabel();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Opens the file before synthesis starts, so the first piece of audio has a stream to go to.
     */
    public final void startTtsOutput() {
        try {
            if (outputStream != null) {
                outputStream.close();
            }
            outputStream = new FileOutputStream(outputPath);
            nui.startTts("1", "", inputText);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the synthesised audio as <external files>/<name>.wav and records it in the file list
     * (fromType "3", 文字转语音), then closes the screen.
     */
    public final void saveAudio(String name) {
        String path = getExternalFilesDir("").toString() + "/" + name + ".wav";
        // 16 kHz mono 16-bit audio is 32000 bytes a second.
        int seconds = (int) (new File(outputPath).length() / 32000);
        AppUtils.copyFile(outputPath, path);
        AppUtils.deleteFile(outputPath);
        long now = System.currentTimeMillis();
        UserBean user = RecordApplication.instance.getLoginUser();
        ScriptDao.insert(this, new ScriptBean(now, user == null ? AppUtils.getDeviceId(this) : user.getAccount(), name + ".wav",
                "" + inputText.length(), now + "", TimeFormatUtils.formatDuration(seconds), path, inputText, "3", seconds * 1000L));
        synthesisDone = false;
        ToastUtils.show("保存成功");
        finish();
    }

    /**
     * Audio that was made but not saved is asked about first (PictureFinishCallback).
     */
    public final void confirmExit() {
        if (synthesisDone && !trial) {
            DialogHelper.showExitDialog(this, new PictureFinishCallback(this));
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshVipState();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            confirmExit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // As in WordToAudioActivity: a running synthesis is cancelled in the engine, audio still
        // playing is paused.
        if (ttsPlayer.running) {
            if (synthesizing) {
                nui.cancelTts("");
                synthesizing = false;
            } else {
                ttsPlayer.stopRequested = true;
                ttsPlayer.pause();
            }
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        ttsPlayer.track.stop();
        ttsPlayer.track.release();
        nui.tts_release();
        if (voicePopup.window.isShowing()) {
            voicePopup.dismiss();
        }
        if (testOverDialog != null && testOverDialog.isShowing()) {
            testOverDialog.dismiss();
        }
        // The unsaved audio does not outlive this screen.
        if (!TextUtils.isEmpty(outputPath) && new File(outputPath).exists()) {
            AppUtils.deleteFile(outputPath);
        }
    }

    /**
     * Handed to VoiceItemClickListener, which reaches this screen through it when a voice is
     * chosen.
     */
    public class VoiceSelectCallback implements DialogHelper.Marker {
        public final PictureToAudioActivity activity = PictureToAudioActivity.this;
    }
}
