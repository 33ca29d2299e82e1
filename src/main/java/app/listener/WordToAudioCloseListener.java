/*
 * Confirm callback that closes the text-to-audio screen when the user confirms in a DialogHelper
 * dialog.
 */
package app.listener;

import app.audio.DialogHelper;
import com.elvelio.recording.activity.WordToAudioActivity;

public class WordToAudioCloseListener implements DialogHelper.ConfirmCallback {
    public final WordToAudioActivity activity;

    public WordToAudioCloseListener(WordToAudioActivity wordToAudioActivity) {
        this.activity = wordToAudioActivity;
    }


    @Override
    public void onConfirm() {
        activity.finish();
    }
}
