package app.listener;

import android.content.DialogInterface;

import com.elvelio.recording.activity.WordToAudioActivity;

public class WordToAudioDismissListener implements DialogInterface.OnClickListener {

	public WordToAudioDismissListener(WordToAudioActivity activity) {}

	/**
	 * A click leaves the dialog as it is, and the activity is not kept.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
