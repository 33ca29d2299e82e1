/*
 * Runs a live speech-to-text recording screen. The record button switches between starting a
 * streaming recognition session on the NativeNui engine and pausing it, and the recognized text
 * appears in the editable text box. Callbacks, the timer task, the translate thread and the click
 * listeners all receive this activity and read or write its public fields (isStopped,
 * jumpingSpans, audioRecord, speechEngine, handler, translatedText), so those fields are shared
 * state. The PCM file at pcmPath is cleared in initView and later converted to .wav by
 * convertToWav, either to save a script record through ScriptDao or to share it. Each start
 * releases the engine, initializes it and sets its parameters before startDialog is called, and
 * pauseRecording ends the session with stopDialog.
 */
package com.elvelio.recording.activity;

import android.Manifest;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import toast.ToastUtils;

import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.NativeNui;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvelio.recording.R;
import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.adapter.HomeItemAdapter;
import com.elvelio.recording.base.BaseActivity;
import com.elvelio.recording.bean.HomeItemBean;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.databinding.ActivityRecordToWordBinding;
import com.elvelio.recording.utils.AppUtils;
import com.elvelio.recording.utils.JumpingSpan;
import com.elvelio.recording.utils.PcmToWavConverter;
import com.elvelio.recording.utils.about_net.NetworkUtils;
import com.elvelio.recording.widget.musicspectrumbar.WaveformView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import app.listener.RecordTimerTask;
import app.listener.RecordToWordClickListener;
import app.listener.RecordToWordNuiCallback;
import app.listener.TranslateThread;


import com.alibaba.fastjson.JSONObject;

import app.audio.DialogHelper;
import app.audio.DismissActionListener;
import app.audio.ShareScriptListener;

import permission.PermissionUtils;

import popup.PopupWindowBuilder;

import permission.PermissionCallback;

import db.ScriptDao;

import auth.TokenFactory;

import text.StringUtils;

public class RecordToWordAliActivity extends BaseActivity<ActivityRecordToWordBinding> {
    /**
     * Index picked in the translate list dialog, where 0 maps to target "zh" and 1 to "en". A new
     * pick is compared with it, together with lastTranslatedSource, to decide whether the previous
     * translation can be shown again.
     */
    public int languageIndex;
    public boolean keepTextChanges = true; // 用来标志当前是否需要保持输入框的内容
    public String lastText = "";  // 用来保存上次输入的内容
    /**
     * Starts true, so the first tap on the record button takes the start branch. It is set false
     * only after the engine and the UI have been set up, and true again when the user pauses.
     */
    public boolean isStopped = true;
    /**
     * Animated spans on the status label, added each time recording starts. pauseRecording cancels
     * their animators and empties the list, so spans from one session never carry into the next.
     */
    public List<JumpingSpan> jumpingSpans = new ArrayList<>();
    private List<String> language = new ArrayList<>(Arrays.asList(
            "通用/普通话",
            "英语",
            "闽南语",
            "上海话",
            "湖南话",
            "广西话",
            "江西话",
            "云南话",
            "贵州话",
            "甘肃话",
            "天津话",
            "东北话",
            "陕西话",
            "河南话",
            "山西话",
            "粤语",
            "四川话",
            "湖北话"));
    public ArrayList<String> appKeys = new ArrayList<>(Arrays.asList(new String[]{"YOUR_APP_KEY_1", "YOUR_APP_KEY_2", "YOUR_APP_KEY_3", "YOUR_APP_KEY_4", "YOUR_APP_KEY_5", "YOUR_APP_KEY_6", "YOUR_APP_KEY_7", "YOUR_APP_KEY_8", "YOUR_APP_KEY_9", "YOUR_APP_KEY_10", "YOUR_APP_KEY_11", "YOUR_APP_KEY_12", "YOUR_APP_KEY_13", "YOUR_APP_KEY_14", "YOUR_APP_KEY_15", "YOUR_APP_KEY_16", "YOUR_APP_KEY_17", "YOUR_APP_KEY_18"}));
    public NativeNui speechEngine = new NativeNui();
    public byte[] audioBuffer;
    public int sampleRate = 16000;
    public int frameSize = 640;
    public AudioRecord audioRecord = null;
    public String shareFilePath;
    public boolean isVip = false;

    public String pcmPath = "";
    /**
     * Reset to the current time each time recording starts.
     */
    public long startTime = System.currentTimeMillis();
    /**
     * Seconds already shown on the time label, parsed back from it when recording resumes, so the
     * displayed time continues from where it stopped.
     */
    public int totalSeconds = 0;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Reset to 0 on every start. On save it becomes the loaded script's id, or the current millis
     * when no script was loaded.
     */
    public long scriptId = 0;
    /**
     * Script looked up from the "id" extra. When it is non-null, saving reuses its id instead of a
     * new timestamp id.
     */
    public ScriptBean script = null;
    /**
     * Used only while saving, to open the written .wav and read its duration.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * True once the text has been saved, which lets confirmExit close without asking. It is
     * cleared again when recording resumes, because the new audio and text are not saved yet.
     */
    public boolean isSaved = false;
    public int audioLength;
    public int count = 0;
    public int offset = 0;

    /**
     * Text that was last sent for translation. A repeat request on the same text and the same
     * language shows translatedText instead of translating again.
     */
    public String lastTranslatedSource = "";
    public String translatedText;

    /**
     * Current text of the edit box. Save, copy, share and exit all use it for their empty checks,
     * and it is also the content stored when saving.
     */
    public final String getInputText() {
        return binding.etInfo.getText().toString();
    }

    /**
     * Asks for confirmation only when there is unsaved, non-empty text; otherwise it closes at
     * once. Both the back icon and the hardware back key come here.
     */
    public final void confirmExit() {
        if (!isSaved && !TextUtils.isEmpty(getInputText())) {
            DialogHelper.showExitDialog(this, new DialogHelper.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }


    /**
     * Copies the cache PCM to <external files dir>/<name>.pcm, converts that copy to <name>.wav
     * and deletes the copy. For example, the name "meeting" gives <files dir>/meeting.wav. The
     * cache file at pcmPath stays in place, so the same audio can be converted again for a later
     * share or save. The returned path is built without checking the result, which is why the
     * share handler tests that the file exists.
     */
    public final String convertToWav(String name) {
        AppUtils.copyFile(pcmPath, getExternalFilesDir("").toString() + "/" + name + ".pcm");
        new PcmToWavConverter().convertPcmToWav(getExternalFilesDir("").toString() + "/" + name + ".pcm", getExternalFilesDir("").toString() + "/" + name + ".wav");
        AppUtils.deleteFile(getExternalFilesDir("").toString() + "/" + name + ".pcm");
        return getExternalFilesDir("").toString() + "/" + name + ".wav";
    }


    @Override
    public void initView() {
        // The id defaults to 0 when the extra is absent.
        script = ScriptDao.getById(this, getIntent().getLongExtra("id", 0l));
        // One fixed file in the cache dir, deleted each time the screen opens so the audio starts
        // empty.
        pcmPath = getExternalCacheDir().toString() + "/outfile.pcm";
        AppUtils.deleteFile(pcmPath);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmExit();
            }
        });
        binding.ivRecor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isStopped) { // 当前是录音状态 点击需要停止录音
                    isStopped = true;
                    pauseRecording(RecordToWordAliActivity.this);
                    binding.ivRecor.setImageResource(R.mipmap.icon_voice_suspend);
                    binding.flCoperation.setVisibility(View.VISIBLE);
                } else { // 继续录音
                    // When isVip is set, the VIP dialog is shown instead of starting a recording.
                    if (isVip) {
                        DialogHelper.showVipDialog(RecordToWordAliActivity.this,RecordApplication.instance.isLoggedIn());
                    } else {
                        // Recording is set up only in onGranted, after both audio-record and
                        // storage-read permissions are given. A denial shows a toast and leaves
                        // the state unchanged.
                        PermissionUtils.request(RecordToWordAliActivity.this, new PermissionCallback() {
                            @Override
                            public void onDenied() {
                                ToastUtils.show("录音实时转写需要麦克风权限");
                            }

                            @Override
                            public void onGranted() {
                                // Two checks run in order: first whether any network is connected,
                                // then whether a host answers a ping. Each failure shows its own
                                // toast, and nothing is started.
                                if (NetworkUtils.isNetworkConnected(RecordToWordAliActivity.this)) {
                                    if (NetworkUtils.pingHost()) {
                                        //如下为初始化
                                        speechEngine.release();
                                        // Captures 16 kHz mono 16-bit audio from the CAMCORDER
                                        // source, with a buffer of frameSize * 2 * 2 = 640 * 4 =
                                        // 2560 bytes.
                                        audioRecord = new AudioRecord(MediaRecorder.AudioSource.CAMCORDER, sampleRate,
                                                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, frameSize * 2 * 2);
                                        // Copies the bundled asset data, so the workspace path
                                        // returned by getModelPath holds the engine's files before
                                        // initialize reads it.
                                        CommonUtils.copyAssetsData(RecordToWordAliActivity.this);


                                        // A new debug directory is named with the current millis
                                        // on each start, so sessions do not share one.
                                        String debugPath = getExternalCacheDir().getAbsolutePath() + "/debug_" + System.currentTimeMillis();
                                        AppUtils.createDirectory(debugPath);
                                        String modelPath = CommonUtils.getModelPath(RecordToWordAliActivity.this);
                                        // The init parameters are the ticket from TokenFactory
                                        // plus the gateway url, the workspace and the debug path.
                                        // The callback that receives engine events gets this
                                        // activity.
                                        JSONObject initParams = TokenFactory.createTicket("YOUR_APP_KEY");
                                        initParams.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
                                        initParams.put("workspace", modelPath);
                                        initParams.put("debug_path", debugPath);
                                        speechEngine.initialize(new RecordToWordNuiCallback(RecordToWordAliActivity.this),
                                                initParams.toString(), Constants.LogLevel.LOG_LEVEL_NONE, false);

                                        // Asks for intermediate results and punctuation, with a
                                        // speech noise threshold of 0.5 and a maximum sentence
                                        // silence of 800, passed as-is to the engine.
                                        JSONObject nlsConfigParams = new JSONObject();
                                        nlsConfigParams.put("enable_intermediate_result", true);
                                        nlsConfigParams.put("enable_punctuation_prediction", true);
                                        nlsConfigParams.put("speech_noise_threshold", 0.5);
                                        nlsConfigParams.put("max_sentence_silence", 800);

                                        JSONObject nlsConfig = new JSONObject();
                                        nlsConfig.put("nls_config", nlsConfigParams);
                                        nlsConfig.put("service_type", 4);

                                        speechEngine.setParams(nlsConfig.toString());


                                        // Both flags are set before the UI work, so a tap on the
                                        // record button now takes the pause branch.
                                        isSaved = false;
                                        isStopped = false;
                                        // Reads the "HH:MM:SS" label: "00:02:15" gives 0*3600 +
                                        // 2*60 + 15 = 135 seconds. A new Timer is created on each
                                        // start and ticks every second from the current
                                        // elapsedRealtime.
                                        String[] times = binding.tvTime.getText().toString().split(":");
                                        totalSeconds = Integer.valueOf(times[0]) * 3600 + Integer.valueOf(times[1]) * 60 + Integer.valueOf(times[2]);
                                        new Timer().scheduleAtFixedRate(new RecordTimerTask(RecordToWordAliActivity.this, SystemClock.elapsedRealtime()), 0, 1000); // 每秒更新一次，延迟0开始

                                        binding.stateTv.setText("···正在录音···"); // 初始文本
                                        binding.stateTv.setVisibility(View.VISIBLE);
                                        // Spans are set on a builder copy of the label, which is
                                        // written back once all six are attached.
                                        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(binding.stateTv.getText()); // 确保使用 builder
                                        int duration = 1300; // 动画持续时间
                                        int currentTime = 0;
                                        TextView textView = binding.stateTv;
                                        // 头部三个点的动画
                                        for (int i = 0; i < 3; i++) {
                                            // The first three characters are the leading dots.
                                            // They get start offsets 0, 1 and 2 and the same 144
                                            // loop value, so they bounce one after another.
                                            JumpingSpan span = new JumpingSpan(textView, duration, currentTime, 144, 0.65f);
                                            spannableBuilder.setSpan(span, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            jumpingSpans.add(span);
                                            currentTime++; // 为每个点的动画设置一个稍微不同的开始时间
                                        }
                                        // "···正在录音···" has 10 characters, so (10 - 7) * 3 = 9 and
                                        // 1300 / 9 = 144 in integer division. The trailing dots
                                        // therefore get the same value as the leading ones.
                                        int totalLoopTime = duration / ((textView.getText().length() - 7) * 3);

                                        // 尾部三个点的动画
                                        for (int i = 7; i < textView.getText().length(); i++) {
                                            JumpingSpan span = new JumpingSpan(textView, duration, i - 7, totalLoopTime, 0.65f);
                                            spannableBuilder.setSpan(span, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            jumpingSpans.add(span);
                                        }

                                        binding.stateTv.setText(spannableBuilder); // 设置带有动画效果的 SpannableStringBuilder
                                        scriptId = 0;
                                        startTime = System.currentTimeMillis();
                                        binding.mWvRecording.setRecordingPause(false);

                                        // Starts the dialog in P2T mode with empty options, only
                                        // after init and setParams. The icon switches to playing
                                        // and the operation panel hides, and pause reverses both.
                                        speechEngine.startDialog(Constants.VadMode.TYPE_P2T, new JSONObject().toString());
                                        binding.ivRecor.setImageResource(R.mipmap.icon_voice_playing);
                                        binding.flCoperation.setVisibility(View.INVISIBLE);
                                    } else {
                                        ToastUtils.show("当前手机网络不可用");
                                    }

                                } else {
                                    ToastUtils.show("当前手机没有连接网络");
                                }
                            }
                        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                }

            }
        });


        // The timeline is drawn at the bottom and sliding is disabled, so the waveform only
        // displays the recording. Its listener ignores every event.
        binding.mWvRecording.setTimelineInBottom(true);
        binding.mWvRecording.setCanSliding(false);
        binding.mWvRecording.setListener(new WaveformView.OnWaveformListener() {
            @Override
            public void onTimeChanged(long time) {

            }

            @Override
            public void onScrolled() {

            }

            @Override
            public void onEdgeStateChanged(boolean atEdge) {

            }
        });
        // Saving requires some text and then asks for a file name. The rest of the save runs only
        // after a name is entered.
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(getInputText())) {
                    ToastUtils.show("请先转写内容");
                } else {
                    DialogHelper.showNameInputDialog(RecordToWordAliActivity.this, "请输入保存名称", "", new DialogHelper.NameCallback() {
                        @Override
                        public void onNameEntered(String name) {
                            // Marked saved before the work starts, so the exit dialog is not shown
                            // for this text.
                            isSaved = true;

                            convertToWav(name);
                            long currentTimeMillis = System.currentTimeMillis();
                            scriptId = script != null ? script.getId() : currentTimeMillis;
                            // reset returns the player to idle, which setDataSource requires. If
                            // opening or preparing fails, the error is printed and the duration
                            // read below comes from the reset player.
                            mediaPlayer.reset(); // 重置MediaPlayer到初始状态
                            try (FileInputStream fis = new FileInputStream(new File(getExternalFilesDir("").toString() + "/" + name + ".wav"))) { // 获取文件输入流
                                mediaPlayer.setDataSource(fis.getFD()); // 设置MediaPlayer的数据源为FileInputStream的FileDescriptor
                                mediaPlayer.prepare(); // 准备播放
                            } catch (FileNotFoundException fnf) {
                                fnf.printStackTrace(); // 捕获并打印文件未找到的异常
                            } catch (IOException ioe) {
                                ioe.printStackTrace(); // 捕获并打印IO异常
                            }
                            // 获取音频文件的总秒数
                            int totalSeconds = mediaPlayer.getDuration() / 1000;

                            // 将总秒数转换为小时、分钟和秒
                            String hours = new DecimalFormat("00").format(totalSeconds / 3600);
                            // Splits the duration into parts. For example, 3725 seconds gives
                            // hours 3725 / 3600 = 1 → "01", minutes 3725 % 3600 / 60 = 2 → "02"
                            // and seconds 3725 % 60 = 5 → "05", stored as "01:02:05". The local
                            // totalSeconds hides the field of the same name.
                            String minutes = new DecimalFormat("00").format(totalSeconds % 3600 / 60);
                            String seconds = new DecimalFormat("00").format(totalSeconds % 60);
                            // The owner is the logged-in account, or the device id when nobody is
                            // logged in. The record also holds name.wav, the character count, the
                            // creation millis, the duration text, the wav path, the text, "0", and
                            // the duration in milliseconds rounded down to whole seconds.
                            ScriptBean scriptBean = new ScriptBean(scriptId, RecordApplication.instance.getLoginUser() == null ? AppUtils.getDeviceId(RecordToWordAliActivity.this) : RecordApplication.instance.getLoginUser().getAccount(),
                                    StringUtils.concat(name, ".wav"), getInputText().length() + "", currentTimeMillis + "", StringUtils.concat(hours, ":", minutes, ":", seconds), getExternalFilesDir("").toString() + "/" + name + ".wav", getInputText(), "0", totalSeconds * 1000l);
                            // The screen closes right after the insert, so the player is only
                            // released in onDestroy.
                            ScriptDao.insert(RecordToWordAliActivity.this, scriptBean);
                            ToastUtils.show("保存成功");
                            finish();
                        }
                    });
                }
            }
        });
        // Offers only Chinese and English; this local list hides the longer language field.
        binding.tvLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> language = new ArrayList<>();
                language.add("中文");
                language.add("英语");
                DialogHelper.showListDialog(RecordToWordAliActivity.this, language, new DialogHelper.IndexCallback() {
                    @Override
                    public void onItemSelected(int position) {
                        // Shows the stored translation when neither the language nor the text has
                        // changed. Otherwise it records the new source and index before starting
                        // the thread, so a second tap on the same choice reuses the result.
                        if (languageIndex == position && lastTranslatedSource.equals(getInputText())) {
                            DialogHelper.showPreviewDialog(RecordToWordAliActivity.this, translatedText);
                        } else {
                            lastTranslatedSource = getInputText();
                            languageIndex = position;
                            String target = position == 0 ? "zh" : "en";
                            new TranslateThread(RecordToWordAliActivity.this, target).start();
                        }
                    }
                });
            }
        });
        binding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one share file is kept at a time: the previous one is deleted before a new
                // fx_<millis>.wav is made from the same PCM.
                if (!TextUtils.isEmpty(shareFilePath) && new File(shareFilePath).exists()) {
                    AppUtils.deleteFile(shareFilePath);
                }
                shareFilePath = convertToWav(StringUtils.newBuilder("fx_").append(System.currentTimeMillis()).toString());
                if (new File(shareFilePath).exists()) {
                    // The VIP flag, login flag, path and text are captured now and handed to the
                    // item listener. Choosing audio, TXT, WORD or PDF in the four-column grid uses
                    // these values.
                    Boolean isVipUser = RecordApplication.instance.isVipUser();
                    Boolean isLoggedIn = RecordApplication.instance.isLoggedIn();
                    String filePath = shareFilePath;
                    String text = getInputText();
                    PopupWindowBuilder popup = new PopupWindowBuilder(RecordToWordAliActivity.this, R.layout.layout_file_share_dialog);
                    RecyclerView recyclerView = popup.window.getContentView().findViewById(R.id.rvItem);
                    TextView cancelView = popup.window.getContentView().findViewById(R.id.tvCancel);
                    // 分享方式：音频、TXT、WORD、PDF
                    ArrayList<HomeItemBean> items = new ArrayList<>();
                    items.add(new HomeItemBean(R.mipmap.icon_share_audio_file, "音频文件", R.color.colorTextMain));
                    items.add(new HomeItemBean(R.mipmap.icon_share_txt, "TXT文本", R.color.colorTextMain));
                    items.add(new HomeItemBean(R.mipmap.icon_share_word, "WORD文件", R.color.colorTextMain));
                    items.add(new HomeItemBean(R.mipmap.icon_share_pdf, "PDF 文件", R.color.colorTextMain));
                    recyclerView.setLayoutManager(new GridLayoutManager(RecordToWordAliActivity.this, 4));
                    BaseQuickAdapter adapter = new HomeItemAdapter(R.layout.item_home);
                    recyclerView.setAdapter(adapter);
                    adapter.setNewInstance(items);
                    adapter.setOnItemClickListener(new ShareScriptListener("", filePath, text, isVipUser, RecordToWordAliActivity.this, isLoggedIn, popup));
                    cancelView.setOnClickListener(new DismissActionListener(popup));
                    popup.show();
                } else {
                    ToastUtils.show("录音文件保存有误");
                }
            }
        });
        // Updates the character count after every edit. While keepTextChanges is false, each
        // change moves the cursor to the end; otherwise the text is kept in lastText.
        TextWatcher watcher = new TextWatcher() {
            private int textLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!keepTextChanges) {
                    // 在这里将光标设置到文本的末尾
                    binding.etInfo.setSelection(binding.etInfo.getText().toString().length());
                } else {
                    lastText = s.toString();  // 保存当前的输入内容
                }
                textLength = s.toString().length(); // 获取EditText的字数
                binding.chNum.setText(textLength + "字"); // 将字数显示到ch_num
            }
        };
        binding.etInfo.addTextChangedListener(watcher);
        binding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(getInputText())) {
                    ToastUtils.show("请先转写内容");
                } else {
                    AppUtils.copyToClipboard(RecordToWordAliActivity.this, binding.etInfo.getText().toString());
                }
            }
        });
        binding.ivCloseSmall.setOnClickListener(new RecordToWordClickListener(this, 0));
        binding.ivCloseRemind.setOnClickListener(new RecordToWordClickListener(this, 1));
    }

    /**
     * Greys out the save button when there is no text and turns it blue otherwise. It then cancels
     * every span animator, empties the list, writes the plain paused label, which drops the old
     * spans, stops the engine session and pauses the waveform.
     */
    public static void pauseRecording(RecordToWordAliActivity activity) {
        if (TextUtils.isEmpty(activity.getInputText())) {
            activity.binding.btnSave.setTextColor(activity.getResources().getColor(R.color.colorGray));
            activity.binding.btnSave.setBackgroundResource(R.drawable.shape_bg_gray_5);
        } else {
            activity.binding.btnSave.setTextColor(activity.getResources().getColor(R.color.white));
            activity.binding.btnSave.setBackgroundResource(R.drawable.shape_bg_blue_5);
        }
        if (activity.jumpingSpans != null) {
            for (int i = 0; i < activity.jumpingSpans.size(); i++) {
                if (activity.jumpingSpans.get(i) != null) {
                    if (activity.jumpingSpans.get(i).animator != null) {
                        activity.jumpingSpans.get(i).animator.cancel();
                    }
                }
            }
            activity.jumpingSpans.clear();
        }
        activity.binding.stateTv.setText("···暂停录音···");
        activity.speechEngine.stopDialog();
        activity.binding.mWvRecording.setRecordingPause(true);
    }


    /**
     * Only the engine, the waveform, the player and the temporary share file are cleaned up. A .wav
     * saved under a user name stays.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the engine, the player and the waveform, then removes the last share file if it
        // still exists.
        if (speechEngine != null) {
            speechEngine.release();
        }
        mediaPlayer.release();
        if (binding != null && binding.mWvRecording != null) {
            binding.mWvRecording.release();
        }
        if (!TextUtils.isEmpty(shareFilePath) && new File(shareFilePath).exists()) {
            AppUtils.deleteFile(shareFilePath);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back key-down it goes through confirmExit and returns without calling super, so the
        // default back handling is not started from here. All other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            confirmExit();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onResume() {
        super.onResume();
        // isVip can only be cleared here, once the app reports a VIP user. The reminder bar is
        // shown only while isVip stays true.
        if (isVip) {
            isVip = !RecordApplication.instance.isVipUser();
        }
        if (isVip) {
            binding.llVipRemind.setVisibility(View.VISIBLE);
        } else {
            binding.llVipRemind.setVisibility(View.GONE);
        }
    }


    /**
     * Created without a looper argument, so it runs on the thread that builds the activity.
     * Message 0 carries a String shown in the preview dialog, and other message codes are ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                DialogHelper.showPreviewDialog(RecordToWordAliActivity.this, (String) msg.obj);
            }
        }
    };


}
