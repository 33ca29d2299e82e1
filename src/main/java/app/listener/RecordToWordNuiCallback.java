package app.listener;

import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeNuiCallback;
import com.alibaba.idst.nui.KwsResult;
import com.elvelio.recording.activity.RecordToWordAliActivity;
import com.elvelio.recording.bean.AliVoiceBean;
import com.elvelio.recording.bean.AliVoicePartialBean;
import com.google.gson.Gson;

import java.io.FileOutputStream;
import java.io.IOException;

import toast.ToastUtils;

/**
 * Live transcription for RecordToWordAliActivity. The SDK calls every method on its own threads,
 * so the views are only touched through runOnUiThread. The microphone is the activity's
 * audioRecord: started when the SDK opens the audio and stopped when it pauses; what it hands the
 * SDK is appended to activity.pcmPath, which save and share turn into a WAV.
 *
 * The text box shows lastText (the confirmed text, kept up to date with the user's edits by the
 * activity's watcher while keepTextChanges is true) followed by the sentence under way.
 */
public class RecordToWordNuiCallback implements INativeNuiCallback {
    public final RecordToWordAliActivity activity;
    public FileOutputStream pcmOut;

    public RecordToWordNuiCallback(RecordToWordAliActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNuiEventCallback(Constants.NuiEvent event, int resultCode, int arg2, KwsResult kwsResult, AsrResult asrResult) {
        if (event == Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT) {
            AliVoicePartialBean partial = new Gson().fromJson(asrResult.asrResult, AliVoicePartialBean.class);
            String text = partial.getPayload().getResult();
            activity.runOnUiThread(() -> {
                // Not kept: the next partial or the sentence end replaces it.
                activity.keepTextChanges = false;
                activity.binding.etInfo.setText(activity.lastText + text);
            });
        } else if (event == Constants.NuiEvent.EVENT_SENTENCE_END) {
            AliVoiceBean sentence = new Gson().fromJson(asrResult.asrResult, AliVoiceBean.class);
            String text = sentence.getPayload().getResult();
            activity.runOnUiThread(() -> {
                // Kept: the watcher stores the whole text as the new lastText.
                activity.keepTextChanges = true;
                activity.binding.etInfo.setText(activity.lastText + text);
                activity.binding.etInfo.setSelection(activity.binding.etInfo.getText().length());
            });
        } else if (event == Constants.NuiEvent.EVENT_TRANSCRIBER_COMPLETE) {
            activity.runOnUiThread(() -> {
                // After a pause whatever is shown stays, and edits made now are kept again.
                activity.keepTextChanges = true;
                activity.lastText = activity.getInputText();
            });
        } else if (event == Constants.NuiEvent.EVENT_ASR_ERROR) {
            activity.runOnUiThread(() -> {
                ToastUtils.show("识别出错，请重试");
                // Takes the record button's own pause path.
                if (!activity.isStopped) {
                    activity.binding.ivRecor.performClick();
                }
            });
        }
    }

    @Override
    public int onNuiNeedAudioData(byte[] buffer, int len) {
        int read = activity.audioRecord.read(buffer, 0, len);
        if (read > 0 && pcmOut != null) {
            try {
                pcmOut.write(buffer, 0, read);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return read;
    }

    @Override
    public void onNuiAudioStateChanged(Constants.AudioState state) {
        if (state == Constants.AudioState.STATE_OPEN) {
            try {
                // Appends, so a resumed recording continues the same file.
                pcmOut = new FileOutputStream(activity.pcmPath, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
            activity.audioRecord.startRecording();
        } else {
            if (state == Constants.AudioState.STATE_PAUSE) {
                activity.audioRecord.stop();
            } else {
                activity.audioRecord.release();
            }
            if (pcmOut != null) {
                try {
                    pcmOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                pcmOut = null;
            }
        }
    }

    @Override
    public void onNuiAudioRMSChanged(float value) {
        // The level comes in dB below full scale (-100 to 0); the waveform takes 31 to 90.
        activity.runOnUiThread(() -> activity.binding.mWvRecording.addAmplitude((int) (value + 100)));
    }
}
