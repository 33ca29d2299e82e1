package app.listener;

import android.view.View;

import com.elvelio.recording.activity.VideoToWordActivity;
import speech.SpeechClient;

/**
 * Receives speech client callbacks for the video-to-text screen.
 */
public class VideoToWordListener implements SpeechClient.Callback {
    public final VideoToWordActivity activity;

    public VideoToWordListener(VideoToWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(int errorCode, String message, boolean isLast) {
        // The content is cleared on every result, whatever the error code or isLast.
        if (activity.recorder != null) {
            activity.recorder.clearContent();
        }
    }

    @Override
    public void onViewCaptured(View waveView, float left, float bottom) {
        // Kept so the click listener can move this view into the VIP dialog.
        activity.waveView = waveView;
    }

    @Override
    public void onError(int errorCode, String message) {
    }

    @Override
    public void removeAllViews() {
    }
}
