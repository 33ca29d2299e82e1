/*
 * Dismisses the dialog when its button is clicked.
 */
package app.listener;

import android.content.DialogInterface;

import com.elvelio.recording.activity.CustomerServiceActivity;

public class CustomerServiceDismissListener implements DialogInterface.OnClickListener {

	/**
	 * The activity is accepted but not kept.
	 */
	public CustomerServiceDismissListener(CustomerServiceActivity activity) {}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
