package app.listener;

import android.view.View;

import com.elvelio.recording.activity.WordToAudioActivity;

import speech.SpeechClient;

/**
 * Handles only play-state changes and captured popup views. Errors and view removal are
 * ignored.
 */
public class WordToAudioCallback implements SpeechClient.Callback {

	public final WordToAudioActivity activity;

	public WordToAudioCallback(WordToAudioActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStateChanged(int playState, String id, boolean error) {
		// The dialog may not exist yet, so it is checked first.
		if (activity.dialog != null)
			activity.dialog.clearContent();
	}

	@Override
	public void onViewCaptured(View popupView, float screenHeight, float screenWidth) {
		activity.popupView = popupView;
	}

	@Override
	public void removeAllViews() {}

	@Override
	public void onError(int item, String text) {}
}
