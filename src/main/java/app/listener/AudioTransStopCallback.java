package app.listener;

import android.view.View;

import com.elvelio.recording.activity.AudioTransActivity;

import java.util.Timer;

import permission.PermissionCallback;
import toast.ToastUtils;
import translator.AudioTransPresenter;

/**
 * Right speak button (llTo): once the microphone may be used, listens in the target language and
 * translates into the source language. Results come as rows on the right ("r"). llToDone ends the
 * session (AudioTransSpeakClickListener, action 3).
 */
public class AudioTransStopCallback implements PermissionCallback {
    public final AudioTransActivity activity;
    public final AudioTransPresenter presenter;

    public AudioTransStopCallback(AudioTransActivity activity, AudioTransPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void onGranted() {
        activity.recording = true;
        activity.isRecording = true;
        activity.languageCode = "r";
        activity.binding.etInfo.setText("");
        activity.binding.scrollView.setVisibility(View.VISIBLE);
        activity.binding.llToDone.setVisibility(View.VISIBLE);
        // Cancelled by the done button, which expects one per session.
        activity.timer = new Timer();
        AudioTransActivity.startRecording(activity);
        presenter.start(activity.toLanguage.getAbbreviation(), activity.fromLanguage.getAbbreviation());
    }

    @Override
    public void onDenied() {
        ToastUtils.show("同声传译需要麦克风权限");
    }
}
