/*
 * Confirm callback for a DialogHelper prompt on the recording screen; confirming closes
 * RecordActivity through finish.
 */
package app.listener;

import com.elvelio.recording.activity.RecordActivity;

import app.audio.DialogHelper;

public class RecordFinishCallback implements DialogHelper.ConfirmCallback {
    public final RecordActivity activity;

    public RecordFinishCallback(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
