/*
 * Text-to-speech screen: the user picks a voice category and a voice, types text, and starts a
 * synthesis that streams audio into an AudioPlayer queue and, while saveToFile is set, into a
 * cache file. The engine callback built in initTts drives the synthesizing and synthesisDone flags
 * and the player. Player callbacks post WORDS_* messages to handler, which updates the waveform
 * view, a one-second timer and the button text. toggleSynthesis both starts and cancels: non-VIP
 * users get a prompt dialog, and starting needs storage permission before startTtsOutput opens the
 * file and calls startTts. onDestroy stops playback, releases the track, stream, engine, dialog
 * and ad loader, and deletes the output file.
 */
package com.elvelio.recording.activity;

import android.Manifest;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import toast.ToastUtils;

import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.alibaba.idst.nui.NativeNui;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.elvelio.recording.R;
import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.adapter.VoiceItemAdapter;
import com.elvelio.recording.adapter.VoiceTypeItemAdapter;
import com.elvelio.recording.base.BaseActivity;
import com.elvelio.recording.bean.VoiceBean;
import com.elvelio.recording.bean.VoiceTypeBean;
import com.elvelio.recording.databinding.ActivityWordToAudioBinding;
import com.elvelio.recording.utils.AppUtils;
import com.elvelio.recording.utils.DensityUtils;
import com.elvelio.recording.widget.musicspectrumbar.WaveformView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Timer;

import app.audio.DialogHelper;
import app.audio.VipPromptDialog;
import app.audio2.AudioPlayer;
import app.audio2.PlayerListener;
import app.listener.VipLoginDialogListener;
import app.listener.VoiceTypeSelectListener;
import app.listener.WordToAudioCallback;
import app.listener.WordToAudioClickListener;
import app.listener.WordToAudioCloseListener;
import app.listener.WordToAudioDismissListener;
import app.listener.WordToAudioTimerTask;

import permission.PermissionUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import permission.PermissionCallback;

import speech.PromptAdLoader;

import auth.TokenFactory;

/**
 * Fields are public so the listener classes created with this activity (click, dismiss, close,
 * timer task, ad callback) can read and change its state.
 */
public class WordToAudioActivity extends BaseActivity<ActivityWordToAudioBinding> {
    public VoiceItemAdapter voiceAdapter;
    public ArrayList<VoiceBean> voiceList;
    /**
     * Set to the first voice of category 0 in initView and replaced on each voice click;
     * toggleSynthesis sends its id as font_name and falls back to "xiaoyun" only if it is null.
     */
    public VoiceBean selectedVoice;
    public static final int DEFAULT_VALUE = 0;
    /**
     * True only after tts_initialize returned 0; toggleSynthesis retries initialisation while it
     * is false, and onDestroy clears it.
     */
    public boolean modelLoaded = false;
    /**
     * Gates all three file steps: the writes in onTtsDataCallback, the close at TTS_EVENT_END, and
     * the whole of startTtsOutput, which is also where startTts is called.
     */
    public boolean saveToFile = true;
    public Timer timer;
    public PromptAdLoader sdkHelper;
    public String outputPath;
    /**
     * Holds the text of the last started synthesis; afterTextChanged compares the edit box against
     * it to decide whether the finished result is stale.
     */
    public String inputText = "";
    /**
     * Opened anew for each synthesis in startTtsOutput, written from the engine's data callback,
     * and closed when synthesis ends and again in onDestroy.
     */
    public OutputStream outputStream = null;
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public NativeNui nui = new NativeNui(Constants.ModeType.MODE_TTS); // 初始化SDK
    /**
     * True from TTS_EVENT_START or RESUME until END, ERROR or CANCEL; toggleSynthesis and
     * onDestroy use it to choose between cancelling the engine and stopping the player.
     */
    public boolean synthesizing = false;   // 合成状态
    /**
     * Set at TTS_EVENT_END and cleared at START or when the text changes; onKeyDown shows the exit
     * dialog only while it is true.
     */
    public boolean synthesisDone = false;


    // 合成音频播放器
    public AudioPlayer ttsPlayer = new AudioPlayer(new PlayerListener() {
        // Start, stop and pause all post WORDS_STOP; only onPlay posts WORDS_RESUME, which resets
        // the waveform and restarts the timer.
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
            handler.obtainMessage(WORDS_STOP).sendToTarget();
        }

        @Override
        public void onPause() {
            handler.obtainMessage(WORDS_STOP).sendToTarget();
        }

        @Override
        public void onSoundLevel(int arg0) {
            // The level is kept in a field and any queued WORDS_VOLUME is dropped before a new one
            // is sent, so the handler draws only the latest value instead of a backlog.
            volume = arg0;
            handler.removeMessages(WORDS_VOLUME);
            handler.sendEmptyMessage(WORDS_VOLUME);
        }
    });

    public VipPromptDialog dialog;
    public String tag = "WordToAudioActivity";

    /**
     * Message codes for handler; 204 is also handled there but has no constant.
     */
    final static int WORDS_STOP = 203;                        // 播放暂停
    final static int WORDS_RESUME = 202;                      // 播放继续
    final static int WORDS_VOLUME = 201;                      // 音量大小

    public int volume;

    /**
     * Bound to the looper of the thread that builds the activity, so engine and player callbacks
     * from other threads reach the views through these messages on that thread.
     */
    public Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WORDS_STOP:
                    // Cancelling the timer stops the WordToAudioTimerTask ticks; a cancelled Timer
                    // cannot be reused, which is why WORDS_RESUME creates a new one.
                    if (timer != null) {
                        timer.cancel();
                    }
                    binding.mWvRecording.setRecordingPause(true);
                    binding.butSynthesis.setText("开始合成");
                    break;
                case WORDS_RESUME:
                    binding.mWvRecording.reset();
                    binding.mWvRecording.setRecordingPause(false);

                    // The elapsed-realtime start is handed to the task as its reference point; the
                    // task then runs every 1000 ms starting at once.
                    final long systemTime = SystemClock.elapsedRealtime();
                    timer = new Timer();
                    timer.scheduleAtFixedRate(new WordToAudioTimerTask(WordToAudioActivity.this, systemTime), 0, 1000);

                    break;
                case WORDS_VOLUME:
                    binding.mWvRecording.addAmplitude(volume);
                    break;
                case 204:
                    binding.mWvRecording.setRecordingPause(false);
                    break;
            }
        }
    };


    @Override
    public void initView() {
        // Category ids are 0 to 4 and 7, matching the cases in loadVoices; any other id leaves the
        // voice list empty.
        ArrayList<VoiceTypeBean> list = new ArrayList<>();
        list.add(new VoiceTypeBean(0, "通用"));
        list.add(new VoiceTypeBean(1, "客服"));
        list.add(new VoiceTypeBean(2, "超高清"));
        list.add(new VoiceTypeBean(3, "直播"));
        list.add(new VoiceTypeBean(4, "童声"));
        list.add(new VoiceTypeBean(7, "方言"));
        VoiceTypeItemAdapter typeAdapter = new VoiceTypeItemAdapter(R.layout.item_r_voice_type);
        binding.rvItem.setAdapter(typeAdapter);
        typeAdapter.setNewInstance(list);
        // Six columns with 15 dp spacing, so the six categories fit on one row.
        binding.rvItem.addItemDecoration(new GridSpacingItemDecoration(6, DensityUtils.dpToPx(15.0F), true));

        voiceList = new ArrayList<>();
        voiceAdapter = new VoiceItemAdapter(R.layout.item_r_voice);
        binding.rvItem1.setAdapter(voiceAdapter);
        // The adapter and voiceList share one list, which loadVoices clears and refills in place.
        voiceAdapter.setNewInstance(voiceList);

        typeAdapter.setOnItemClickListener(new VoiceTypeSelectListener(this, typeAdapter,list));

        // A click selects by position in voiceList, stores the id as selectedId and redraws every
        // item so only one shows as selected.
        voiceAdapter.setOnItemClickListener((adapter, view, position) -> {
            VoiceBean voiceBean = voiceList.get(position);
            selectedVoice = voiceBean;
            voiceAdapter.selectedId = voiceBean.getId();
            voiceAdapter.notifyDataSetChanged();
        });

        // Category 0 is loaded first; it holds 14 voices, so get(0) on the next line cannot fail.
        loadVoices(list.get(0).getId());
        selectedVoice = voiceList.get(0);
        voiceAdapter.selectedId = voiceList.get(0).getId();
        voiceAdapter.notifyDataSetChanged();

        // Each view gets the same listener class with its own index, 0 to 5; index 3 is the
        // synthesis button.
        binding.ivBack.setOnClickListener(new WordToAudioClickListener(this,0));
        binding.tvDefault.setOnClickListener(new WordToAudioClickListener(this,1));
        binding.tvDefault0.setOnClickListener(new WordToAudioClickListener(this,2));
        binding.butSynthesis.setOnClickListener(new WordToAudioClickListener(this,3));
        binding.btnSave.setOnClickListener(new WordToAudioClickListener(this,4));
        binding.tvEndTime.setOnClickListener(new WordToAudioClickListener(this,5));

        String content = getIntent().getStringExtra("content");
        getIntent().getStringExtra("path");
        String title = getIntent().getStringExtra("title");
        if(!TextUtils.isEmpty(title)){
            binding.tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            binding.etInfo.setText(content);
        }

        // Everything below depends on the assets being copied: if copyAssetsData returns false,
        // the engine is not initialised here, the text watcher is not added and sdkHelper stays
        // null.
        if (CommonUtils.copyAssetsData(this)) {
            // 拷贝assets目录下的资源文件
            // 初始化合成引擎
            int ret = initTts(CommonUtils.getModelPath(this));
            // Only a return value of 0 counts as a loaded model; otherwise toggleSynthesis tries
            // again.
            if (ret == 0) {
                modelLoaded = true;
            }
            binding.mWvRecording.setTimelineInBottom(true);
            binding.mWvRecording.setCanSliding(false);
            binding.mWvRecording.setListener(new WaveformView.OnWaveformListener() {
                @Override
                public void onEdgeStateChanged(boolean outside) {
                }

                @Override
                public void onTimeChanged(long timeMc) {
                }

                @Override
                public void onScrolled() {
                }
            });
            binding.etInfo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An edit that changes the trimmed text clears synthesisDone, so back no
                    // longer asks before leaving; for example "hi" after synthesising "hi " keeps
                    // it set.
                    if (inputText != null && !inputText.trim().equals(s.toString().trim())) {
                        synthesisDone = false;
                    }
                }
            });
            // `PromptAdLoader` is loaded off the UI thread, so `sdkHelper` can still be null for a
            // while. `toggleSynthesis` checks it before use.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    sdkHelper = new PromptAdLoader();
                    sdkHelper.load(WordToAudioActivity.this, "YOUR_CODE_ID", new WordToAudioCallback(WordToAudioActivity.this));
                }
            }).start();
        }
    }

    /**
     * Clears voiceList and refills it with the fixed voices of one category; each VoiceBean's
     * first argument is the id later sent as font_name.
     */
    public final void loadVoices(int typeId) {
        voiceList.clear();
        switch (typeId) {
            case 0:
                voiceList.add(new VoiceBean("siqi", 0, "思琪", "温柔女声", 2131558540));
                voiceList.add(new VoiceBean("sijia", 0, "思佳", "标准女声", 2131558538));
                voiceList.add(new VoiceBean("yuer", 0, "悦儿", "儿童剧女声", 2131558567));
                voiceList.add(new VoiceBean("ruoxi", 0, "若兮", "温柔女声", 2131558535));
                voiceList.add(new VoiceBean("sicheng", 0, "思诚", "标准男声", 2131558537));
                voiceList.add(new VoiceBean("ninger", 0, "宁儿", "标准女声", 2131558527));
                voiceList.add(new VoiceBean("xiaogang", 0, "小刚", "标准男声", 2131558560));
                voiceList.add(new VoiceBean("ruilin", 0, "瑞琳", "标准女声", 2131558534));
                voiceList.add(new VoiceBean("aiqi", 0, "艾琪", "温柔女声", 2131558412));
                voiceList.add(new VoiceBean("aicheng", 0, "艾诚", "标准男声", 2131558403));
                voiceList.add(new VoiceBean("aijia", 0, "艾佳", "标准女声", 2131558406));
                voiceList.add(new VoiceBean("mashu", 0, "马树", "儿童剧男声", 2131558521));
                voiceList.add(new VoiceBean("aida", 0, "艾达", "标准男声", 2131558404));
                voiceList.add(new VoiceBean("xiaoyun", 0, "小云", "标准女声", 2131558563));
                break;
            case 1:
                voiceList.add(new VoiceBean("aixia", 1, "艾夏", "亲和女声", 2131558416));
                voiceList.add(new VoiceBean("aiyue", 1, "艾悦", "温柔女声", 2131558419));
                voiceList.add(new VoiceBean("aiya", 1, "艾雅", "严厉女声", 2131558417));
                voiceList.add(new VoiceBean("aijing", 1, "艾婧", "严厉女声", 2131558407));
                voiceList.add(new VoiceBean("aimei", 1, "艾美", "甜美女声", 2131558410));
                voiceList.add(new VoiceBean("siyue", 1, "思悦", "温柔女声", 2131558542));
                voiceList.add(new VoiceBean("aina", 1, "艾娜", "浙普女声", 2131558411));
                voiceList.add(new VoiceBean("aishuo", 1, "艾硕", "自然男声", 2131558413));
                voiceList.add(new VoiceBean("aiyu", 1, "艾雨", "自然女声", 2131558418));
                voiceList.add(new VoiceBean("xiaomei", 1, "小美", "甜美女声", 2131558561));
                voiceList.add(new VoiceBean("yina", 1, "伊娜", "浙普女声", 2131558566));
                voiceList.add(new VoiceBean("sijing", 1, "思婧", "严厉女声", 2131558539));
                break;
            case 2:
                voiceList.add(new VoiceBean("zhitian", 2, "知甜", "甜美女声", 2131558569));
                voiceList.add(new VoiceBean("zhiqing", 2, "知青", "台湾话女声", 2131558568));
                break;
            case 3:
                voiceList.add(new VoiceBean("laomei", 3, "老妹", "吆喝女声", 2131558513));
                voiceList.add(new VoiceBean("laotie", 3, "老铁", "东北老铁", 2131558514));
                voiceList.add(new VoiceBean("xiaoxian", 3, "小仙", "亲切女声", 2131558562));
                voiceList.add(new VoiceBean("guijie", 3, "柜姐", "亲切女声", 2131558435));
                voiceList.add(new VoiceBean("stella", 3, "stella", "知性女声", 2131558545));
                voiceList.add(new VoiceBean("maoxiaomei", 3, "猫小美", "活力女声", 2131558520));
                voiceList.add(new VoiceBean("qiaowei", 3, "巧薇", "卖场广播", 2131558530));
                voiceList.add(new VoiceBean("ailun", 3, "艾伦", "悬疑解说", 2131558409));
                voiceList.add(new VoiceBean("aifei", 3, "艾飞", "激昂解说", 2131558405));
                voiceList.add(new VoiceBean("yaqun", 3, "亚群", "卖场广播", 2131558565));
                voiceList.add(new VoiceBean("stanley", 3, "Stanley", "沉稳男声", 2131558544));
                voiceList.add(new VoiceBean("kenny", 3, "Kenny", "温暖男声", 2131558512));
                voiceList.add(new VoiceBean("rosa", 3, "Rosa", "自然女声", 2131558533));
                break;
            case 4:
                voiceList.add(new VoiceBean("aitong", 4, "艾彤", "治愈童声", 2131558414));
                voiceList.add(new VoiceBean("sitong", 4, "思彤", "治愈童声", 2131558541));
                voiceList.add(new VoiceBean("jielidou", 4, "杰力豆", "治愈童声", 2131558511));
                voiceList.add(new VoiceBean("xiaobei", 4, "小北", "萝莉女声", 2131558559));
                voiceList.add(new VoiceBean("aiwei", 4, "艾薇", "萝莉女声", 2131558415));
                voiceList.add(new VoiceBean("aibao", 4, "艾宝", "萝莉女声", 2131558402));
                break;
            case 7:
                voiceList.add(new VoiceBean("jiajia", 7, "佳佳", "粤语女声", 2131558510));
                voiceList.add(new VoiceBean("dahu", 7, "大虎", "东北话男声", 2131558431));
                voiceList.add(new VoiceBean("aikan", 7, "艾侃", "天津话男声", 2131558408));
                voiceList.add(new VoiceBean("taozi", 7, "桃子", "粤语女声", 2131558546));
                voiceList.add(new VoiceBean("qingqing", 7, "青青", "台湾话女声", 2131558531));
                voiceList.add(new VoiceBean("cuijie", 7, "翠姐", "东北话女声", 2131558430));
                voiceList.add(new VoiceBean("xiaoze", 7, "小泽", "湖南重口音", 2131558564));
                voiceList.add(new VoiceBean("shanshan", 7, "姗姗", "粤语女声", 2131558536));
                break;
        }
        // Pushes the refilled list to the adapter so the grid shows the new category.
        voiceAdapter.setList(voiceList);
    }

    /**
     * Builds the engine callback and the JSON init ticket, then returns the result of
     * tts_initialize, which callers treat as success only when it is 0.
     */
    public final int initTts(String asset_path) {
        INativeTtsCallback ittscb = new INativeTtsCallback() {
            @Override
            public void onTtsEventCallback(INativeTtsCallback.TtsEvent event, String task_id, int ret_code) {
                // Synthesis start begins playback right away, so audio plays while data is still
                // arriving.
                if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_START) {
                    // 播放
                    ttsPlayer.start2();
                    ttsPlayer.play();
                    synthesizing = true;
                    synthesisDone = false;
                } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_END) {
                    // 合成结束
                    synthesizing = false;
                    // Marking the synthesis done lets onKeyDown ask before leaving; stopRequested
                    // is set on the player instead of calling stop.
                    synthesisDone = true;
                    ttsPlayer.stopRequested = true;
                    // Closing the stream at the end of synthesis completes the file before any
                    // save.
                    if (saveToFile) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_PAUSE) {
                    // 暂停
                    ttsPlayer.stopRequested = true;
                    ttsPlayer.pause();
                    // Pausing posts WORDS_STOP itself so the waveform and button update even if
                    // the player reports nothing.
                    handler.obtainMessage(WORDS_STOP).sendToTarget();
                } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_RESUME) {
                    // 恢复
                    synthesizing = true;
                    ttsPlayer.start2();
                    ttsPlayer.play();
                } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR) {
                    ttsPlayer.stopRequested = true;
                    synthesizing = false;
                } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_CANCEL) {
                    ttsPlayer.stopRequested = true;
                    ttsPlayer.stop();
                    synthesizing = false;
                }
            }

            @Override
            public void onTtsDataCallback(String info, int info_len, byte[] data) {
                // Each non-empty chunk goes to the play queue and to the file in the same order;
                // empty chunks are skipped.
                if (data.length > 0) {
                    // 播放
                    ttsPlayer.queue.offer(data);
                    // 写入文件
                    if (saveToFile) {
                        try {
                            outputStream.write(data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onTtsVolCallback(int volume) {
            }
        };
        // Stays empty if building the ticket throws, and is then passed to tts_initialize as is.
        String genTicket = "";
        try {
            // A `JSONException` is only printed, and initialisation still runs with `genTicket`
            // as it was left.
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
     * Closes any previous stream, opens a new one on outputPath (replacing its contents) and
     * starts task "1" with inputText; if opening throws, the button and a toast reset the UI and
     * nothing is started.
     */
    public final void startTtsOutput() {
        if (saveToFile) {
            try {
                if (outputStream != null) {
                    outputStream.close();
                    outputStream.flush();
                }
                outputStream = new FileOutputStream(outputPath);
                nui.startTts("1", "", inputText);
            } catch (IOException e) {
                e.printStackTrace();
                binding.butSynthesis.setText("开始合成");
                ToastUtils.show("语音合成失败，请重试");
            }
        }
    }

    /**
     * 合成和取消
     */
    public final void toggleSynthesis() {
        // A player that is not running means start; otherwise the press cancels the current
        // synthesis or playback.
        if (ttsPlayer == null || !ttsPlayer.running) {
            if (RecordApplication.instance.isVipUser()) {
                inputText = binding.etInfo.getText().toString();
                if (TextUtils.isEmpty(inputText)) {
                    ToastUtils.show("请输入要转换的内容～");
                    return;
                }
                // Initialisation is retried here because it may have failed or been skipped in
                // initView.
                if (!modelLoaded) {
                    modelLoaded = initTts(CommonUtils.getModelPath(this)) == 0;
                }
                // 采样率为16000，编码格式为wav
                nui.setparamTts("sample_rate", "16000");
                nui.setparamTts("encode_type", "wav");
                nui.setparamTts("font_name", selectedVoice != null ? selectedVoice.getId() : "xiaoyun");
                nui.setparamTts("enable_subtitle", "1");
                nui.setparamTts("speed_level", "" + binding.sbSpeechSize.getProgress());
                nui.setparamTts("pitch_level", "" + binding.sbIntonationSize.getProgress());
                // Draws the current level once so the waveform shows something before audio
                // arrives.
                handler.removeMessages(WORDS_VOLUME);
                handler.sendEmptyMessage(WORDS_VOLUME);
                binding.butSynthesis.setText("试听中，点击取消");
                // Every granted branch ends with outputPath under the external cache dir as
                // outfile.pcm and calls startTtsOutput; only an existing non-empty file is deleted
                // first.
                PermissionUtils.request(WordToAudioActivity.this, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        if (TextUtils.isEmpty(outputPath)) {
                            outputPath = getExternalCacheDir().toString() + "/outfile.pcm";
                            startTtsOutput();
                        } else {
                            File oldFile = new File(outputPath);
                            if (!oldFile.exists() || oldFile.length() <= 0) {
                                outputPath = getExternalCacheDir().toString() + "/outfile.pcm";
                                startTtsOutput();
                            } else {
                                oldFile.delete();
                                outputPath = getExternalCacheDir().toString() + "/outfile.pcm";
                                startTtsOutput();
                            }
                        }
                    }

                    @Override
                    public void onDenied() {
                        binding.butSynthesis.setText("开始合成");
                        ToastUtils.show("保存语音需要存储权限");
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                // The dialog is built once and reused on later presses.
                if (dialog == null) {
                    dialog = new VipPromptDialog(this, "取消");
                    dialog.setPositiveButton(new VipLoginDialogListener(this));
                    dialog.setNeutralButton(new WordToAudioDismissListener(this));
                }
                dialog.show();
                // The ad view is placed in the dialog only when both popupView and sdkHelper are
                // ready, since sdkHelper is created on a background thread.
                if (popupView != null && sdkHelper != null) {
                    FrameLayout contentContainer = dialog.contentContainer;
                    if (contentContainer != null) {
                        contentContainer.removeAllViews();
                        contentContainer.addView(popupView);
                    }
                    sdkHelper.show();
                }
            }
        } else {
            // While the engine is still producing data, cancelTts leads to TTS_EVENT_CANCEL, which
            // stops the player; once synthesis is over only playback is left, so the timer and
            // player are stopped directly.
            if (synthesizing) {
                if (nui != null) {
                    nui.cancelTts("");
                }
            } else {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                ttsPlayer.stopRequested = true;
                ttsPlayer.stop();
            }
            // Both branches end by resetting the flag and the button text.
            synthesizing = false;
            binding.butSynthesis.setText("开始合成");
        }
    }

    /**
     * toggleSynthesis puts this view into the dialog's content container only when it and
     * sdkHelper are non-null.
     */
    public View popupView;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same split as the cancel path in toggleSynthesis, except that the player is paused
        // rather than stopped.
        if (ttsPlayer != null && ttsPlayer.running) {
            if (synthesizing) {
                nui.cancelTts("");
                synthesizing = false;
            } else {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                ttsPlayer.stopRequested = true;
                ttsPlayer.pause();
            }
        }
        if (ttsPlayer != null) {
            // The player's track is stopped and released directly and the reference cleared.
            ttsPlayer.track.stop();
            ttsPlayer.track.release();
            ttsPlayer.track = null;
        }
        // The stream may still be open if the screen closes mid-synthesis, before TTS_EVENT_END.
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (nui != null) {
            nui.tts_release();
        }
        if (binding != null && binding.mWvRecording != null) {
            binding.mWvRecording.release();
            modelLoaded = false;
        }
        if (dialog != null) {
            dialog.detachContent();
            dialog = null;
        }
        if (sdkHelper != null) {
            sdkHelper.release();
            sdkHelper = null;
        }
        // The output file lives only for this screen and is removed once it is destroyed.
        if (!TextUtils.isEmpty(outputPath) && new File(outputPath).exists()) {
            AppUtils.deleteFile(outputPath);
        }
    }


    /**
     * 跳出当前页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down either asks through the exit dialog when a finished synthesis exists,
        // or finishes at once; both return false.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // 判断是否合成完成
            if (synthesisDone) {
                DialogHelper.showExitDialog(this, new WordToAudioCloseListener(this));
                return false;
            }
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


}
