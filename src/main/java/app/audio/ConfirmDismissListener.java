/*
 * Click listener that runs the stored confirm callback and then dismisses the stored dialog.
 */
package app.audio;

import android.app.Dialog;
import android.view.View;

public class ConfirmDismissListener implements View.OnClickListener {
    public final DialogHelper.ConfirmCallback callback;
    public final Dialog dialog;



    public ConfirmDismissListener(
            DialogHelper.ConfirmCallback callback,
            Dialog dialog
    ) {
        this.callback = callback;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        // Because the callback runs first, it runs while the dialog is still showing, and if it
        // throws, dismiss is never reached.
        callback.onConfirm();
        dialog.dismiss();
    }
}
