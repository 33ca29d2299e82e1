package app.listener;

import android.text.TextUtils;

import com.elvelio.recording.activity.AudioTransActivity;
import com.elvelio.recording.bean.AudioTransBean;

import app.audio.DialogHelper;
import audio.AudioTransResultListener;
import toast.ToastUtils;
import translation.Language;
import translation.TranslateResult;

/**
 * mode 0: the recognizer's listener (BaseRecognizer delivers on the main thread). mode 1 and 2:
 * the language picker of the source (1) and target (2) language.
 */
public class AudioTransResultCallback implements AudioTransResultListener, DialogHelper.ContactListener {
    public final AudioTransActivity activity;
    public final int mode;

    public AudioTransResultCallback(AudioTransActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * kind 1 is the sentence being heard, shown live in the text box; kind 0 is a final result
     * (or an error), which becomes a row of the list on the side that was speaking.
     */
    public void onAudioResult(int kind, TranslateResult result) {
        if (kind == 1) {
            activity.binding.etInfo.setText(result.srcText);
            return;
        }
        if (result.errorCode != 0) {
            ToastUtils.show(TextUtils.isEmpty(result.errorMsg) ? "翻译失败，请重试" : result.errorMsg);
            return;
        }
        activity.audioItems.add(new AudioTransBean(result.srcText, result.dstText, result.uuid, activity.languageCode));
        activity.adapter.notifyDataSetChanged();
        activity.binding.rvItem.scrollToPosition(activity.audioItems.size() - 1);
        activity.binding.etInfo.setText("");
    }

    /**
     * The language chosen in the picker becomes the source (mode 1) or target (mode 2) language,
     * shown in the title and on its speak button.
     */
    public void onLanguageSelected(Language language) {
        if (mode == 1) {
            activity.fromLanguage = language;
            activity.binding.tvFromTitle.setText(language.getLanguage());
            activity.binding.tvFrom.setText(language.getLanguage());
        } else {
            activity.toLanguage = language;
            activity.binding.tvToTitle.setText(language.getLanguage());
            activity.binding.tvTo.setText(language.getLanguage());
        }
    }
}
