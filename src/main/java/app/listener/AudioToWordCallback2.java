package app.listener;

import android.view.View;

import com.elvelio.recording.activity.AudioToWordBaiduActivity;

import speech.SpeechClient;

public class AudioToWordCallback2 implements SpeechClient.Callback {

    public final AudioToWordBaiduActivity activity;

    public AudioToWordCallback2(AudioToWordBaiduActivity activity) {
        this.activity = activity;
    }

    @Override
    public void removeAllViews() {

    }

    @Override
    public void onStateChanged(int index, String time, boolean active) {
        if (activity.dialog != null) {
            activity.dialog.clearContent();
        }

    }

    @Override
    public void onViewCaptured(View view, float screenWidth, float itemHeight) {
        activity.anchorView = view;
    }

    @Override
    public void onError(int position, String content) {
    }
}
