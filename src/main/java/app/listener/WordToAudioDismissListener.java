/*
 * Handles a dialog button click with no action, and it keeps nothing from the activity.
 */
package app.listener;

import android.app.Activity;
import android.content.DialogInterface;

public class WordToAudioDismissListener implements DialogInterface.OnClickListener {

	public WordToAudioDismissListener(Activity activity) {}

	/**
	 * The dialog is not dismissed here.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
