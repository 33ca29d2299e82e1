/*
 * Ad-loader callback for the audio-to-text screen. A loaded ad view is stored on the activity as
 * anchorView, and closing the ad clears the activity's dialog content; timeouts and errors are
 * ignored.
 */
package app.listener;

import android.view.View;

import com.elvelio.recording.activity.AudioToWordBaiduActivity;

import speech.PromptAdLoader;

public class AudioToWordAdCallback implements PromptAdLoader.Callback {

    public final AudioToWordBaiduActivity activity;

    public AudioToWordAdCallback(AudioToWordBaiduActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeout() {

    }

    @Override
    public void onAdClosed(int position, String reason, boolean enforce) {
        // The dialog may not exist when the ad closes, so it is checked for null first.
        if (activity.dialog != null) {
            activity.dialog.clearContent();
        }

    }

    @Override
    public void onAdLoaded(View view, float width, float height) {
        activity.anchorView = view;
    }

    @Override
    public void onError(int code, String message) {
    }
}
