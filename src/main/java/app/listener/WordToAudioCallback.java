/*
 * Receives events from PromptAdLoader for the text-to-audio screen. On a close it clears the
 * dialog's content, and on a load it keeps the popup view on the activity.
 */
package app.listener;

import android.view.View;

import com.elvelio.recording.activity.WordToAudioActivity;

import speech.PromptAdLoader;

/**
 * Handles only play-state changes and captured popup views. Errors and view removal are
 * ignored.
 */
public class WordToAudioCallback implements PromptAdLoader.Callback {

	public final WordToAudioActivity activity;

	public WordToAudioCallback(WordToAudioActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed(int position, String reason, boolean enforce) {
		// The null check means a close that arrives before the dialog exists does nothing.
		if (activity.dialog != null)
			activity.dialog.clearContent();
	}

	@Override
	public void onAdLoaded(View popupView, float width, float height) {
		// Each load replaces the view stored before it.
		activity.popupView = popupView;
	}

	@Override
	public void onTimeout() {}

	@Override
	public void onError(int code, String message) {}
}
