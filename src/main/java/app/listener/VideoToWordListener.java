package app.listener;

import android.view.View;

import com.elvelio.recording.activity.VideoToWordActivity;
import speech.PromptAdLoader;

/**
 * Receives the VIP prompt ad loader's callbacks for the video-to-text screen.
 */
public class VideoToWordListener implements PromptAdLoader.Callback {
    public final VideoToWordActivity activity;

    public VideoToWordListener(VideoToWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed(int position, String reason, boolean enforce) {
        // The content is cleared on every result, whatever the reason.
        if (activity.vipDialog != null) {
            activity.vipDialog.clearContent();
        }
    }

    @Override
    public void onAdLoaded(View adView, float width, float height) {
        // Kept so the click listener can move this view into the VIP dialog.
        activity.adView = adView;
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onTimeout() {
    }
}
