/*
 * Voice translation screen that shows a list of translation items and captures microphone volume
 * for a wave animation. initView builds an AudioTransPresenter from the sample rate and channel
 * count in AppConfig, with partial results on. It sends results to AudioTransResultCallback and
 * hands the presenter to the item and language panel listeners, which work on audioItems and the
 * language fields. startRecording opens a 16 kHz mono AudioRecord, and AudioRecordingTask reads it
 * while isRecording is true, turning each buffer into a volume level. onDestroy clears isRecording
 * so the loop ends, and releases the recorder.
 */
package com.elvelio.recording.activity;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder.AudioSource;
import android.os.AsyncTask;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.listener.AudioTransClickListener;
import app.listener.AudioTransSpeakClickListener;
import app.listener.AudioTransItemChildClickListener;
import app.listener.AudioTransResultCallback;

import com.elvelio.recording.R;
import com.elvelio.recording.adapter.AudioTransAdapter;
import com.elvelio.recording.base.BaseActivity;
import com.elvelio.recording.bean.AudioTransBean;
import com.elvelio.recording.databinding.ActivityAudioTransBinding;

import java.util.ArrayList;
import java.util.Timer;

import config.AppConfig;

import translation.Language;

import translator.AudioTransPresenter;
import translator.RecognizeConfig;

/*翻译*/
public class AudioTransActivity extends BaseActivity<ActivityAudioTransBinding> {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Replaced in initView by the adapter's own list, so changes to audioItems are what the list shows.
     */
    public ArrayList<AudioTransBean> audioItems = new ArrayList<>();
    public AudioTransAdapter adapter = new AudioTransAdapter();
    /**
     * The default pair is Chinese to English; listeners can change these fields.
     */
    public Language fromLanguage = Language.Chinese;
    public Language toLanguage = Language.English;
    public AudioRecord audioRecord;
    public boolean recording;
    /**
     * bufferSize is set once, when the recorder is created; samplesRead holds the count from the
     * last read.
     */
    public int bufferSize, samplesRead;
    public Timer timer = null;
    public String languageCode = "l";
    @Override
    public void initView() {
        RecognizeConfig config = new RecognizeConfig(AppConfig.sampleRate, AppConfig.channelCount);
        // Partial results are turned on, so the callback can get results before an utterance is
        // finished.
        config.partialEnabled = true;
        AudioTransPresenter presenter = new AudioTransPresenter(this, config);
        presenter.setRecognizeListener(new AudioTransResultCallback(this, 0));
        mBinding.rvItem.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvItem.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_trans_empty);
        audioItems = (ArrayList<AudioTransBean>) adapter.getData();
        // Only these two child views trigger the item child click listener.
        adapter.addChildClickViewIds(R.id.ivEdit, R.id.ivEdit1);
        adapter.setOnItemChildClickListener(new AudioTransItemChildClickListener(AudioTransActivity.this, presenter));
        mBinding.ivBack.setOnClickListener(new AudioTransClickListener(this, 0));
        mBinding.llFrom.setOnClickListener(new AudioTransSpeakClickListener(this, presenter, 0));
        mBinding.llFromDone.setOnClickListener(new AudioTransSpeakClickListener(this, presenter, 1));
        mBinding.llTo.setOnClickListener(new AudioTransSpeakClickListener(this, presenter, 2));
        mBinding.llToDone.setOnClickListener(new AudioTransSpeakClickListener(this, presenter, 3));
        mBinding.tvFromTitle.setOnClickListener(new AudioTransClickListener(this, 1));
        mBinding.tvToTitle.setOnClickListener(new AudioTransClickListener(this, 2));
        // The wave starts flat at volume 0 until recording feeds it levels.
        mBinding.wavesfv.setVolume(0);
        mBinding.wavesfv.start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        // The background loop checks this flag, so clearing it makes the loop end on its next
        // pass.
        isRecording = false;
        if (audioRecord != null) {
            audioRecord.release();
        }
    }


    public class AudioRecordingTask extends AsyncTask<Object, Object, Object> {
        @Override
        public Object doInBackground(Object... voids) {
            try {
                // One buffer of bufferSize shorts is reused for every read.
                short[] buffer = new short[bufferSize];
                audioRecord.startRecording();
                while (true) {
                    // The loop runs only while isRecording is true; if it is false when the task
                    // starts, the task ends at once.
                    if (!isRecording) {
                        break;
                    }
                    samplesRead = audioRecord.read(buffer, 0, bufferSize);
                    if (samplesRead > 0) {
                        double sumOfSquares = 0.0;
                        for (int i = 0; i < samplesRead; i++) {
                            // Short times short is done in int; the largest square, 32768², is
                            // 1073741824 and fits.
                            double sample = buffer[i] * buffer[i];
                            sumOfSquares += sample;
                        }
                        // RMS of the buffer: samples 1000 and -1000 give sqrt(2000000 / 2) = 1000,
                        // which is sent on as 1000 * 100 / 2000 = 50.
                        int currentVolume = (int) Math.sqrt(sumOfSquares / samplesRead);
                        if (isRecording) {
                            mBinding.wavesfv.setVolume(currentVolume * 100 / 2000);
                        } else {
                            mBinding.wavesfv.setVolume(0);
                        }
                    }
                }
            } catch (Throwable e) {
                e.getMessage();
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Object... values) {
            super.onProgressUpdate(values);
        }
    }

    public String logTag = "AudioTransActivity";

    /**
     * The recorder is created on the first call only and reused on later calls.
     */
    public static void startRecording(AudioTransActivity activity) {
        if (activity.audioRecord == null) {
            activity.bufferSize = AudioRecord.getMinBufferSize(16000,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            activity.audioRecord = new AudioRecord(AudioSource.MIC,
                    16000, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_DEFAULT, activity.bufferSize);
        }

        // Each call starts a new task on the recorder.
        activity.new AudioRecordingTask().execute();
    }

    /**
     * volatile lets the background loop see a change made on another thread.
     */
    public volatile boolean isRecording = false;
}
