package app.listener;

import android.view.View;

import com.elvelio.recording.activity.AudioTransActivity;

import java.util.Timer;

import permission.PermissionCallback;
import toast.ToastUtils;
import translator.AudioTransPresenter;

/**
 * Left speak button (llFrom): once the microphone may be used, listens in the source language and
 * translates into the target language. Results come as rows on the left ("l"). llFromDone ends the
 * session (AudioTransSpeakClickListener, action 1).
 */
public class AudioTransStartCallback implements PermissionCallback {
    public final AudioTransActivity activity;
    public final AudioTransPresenter presenter;

    public AudioTransStartCallback(AudioTransActivity activity, AudioTransPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void onGranted() {
        activity.recording = true;
        activity.isRecording = true;
        activity.languageCode = "l";
        activity.binding.etInfo.setText("");
        activity.binding.scrollView.setVisibility(View.VISIBLE);
        activity.binding.llFromDone.setVisibility(View.VISIBLE);
        // Cancelled by the done button, which expects one per session.
        activity.timer = new Timer();
        AudioTransActivity.startRecording(activity);
        presenter.start(activity.fromLanguage.getAbbreviation(), activity.toLanguage.getAbbreviation());
    }

    @Override
    public void onDenied() {
        ToastUtils.show("同声传译需要麦克风权限");
    }
}
