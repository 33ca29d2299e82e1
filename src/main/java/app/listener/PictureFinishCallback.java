/*
 * Confirm callback for a DialogHelper prompt on the picture-to-audio screen; confirming closes the
 * activity by calling finish.
 */
package app.listener;

import com.elvelio.recording.activity.PictureToAudioActivity;

import app.audio.DialogHelper;

public class PictureFinishCallback implements DialogHelper.ConfirmCallback {
    public final PictureToAudioActivity activity;

    public PictureFinishCallback(PictureToAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
