/*
 * One listener class serves several buttons of the transcription screen, told apart by the code
 * passed to the constructor. Code 0 closes the activity. Code 1 and every other code open the
 * contact dialog with an AudioTransResultCallback that carries 1 or 2.
 */
package app.listener;

import android.app.Activity;
import android.view.View;

import com.elvelio.recording.activity.AudioTransActivity;

import java.util.Objects;

import app.audio.DialogHelper;

public final class AudioTransClickListener implements View.OnClickListener {

    public final int value;
    public final AudioTransActivity owner;

    public AudioTransClickListener(AudioTransActivity owner, int code) {
        this.value = code;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Codes other than 0 and 1 fall to the default branch, so code 5, for example, behaves
        // exactly like code 2.
        switch (this.value) {
            case 0:
                Activity activity = owner;
                int defaultIndex = AudioTransActivity.DEFAULT_INDEX;
                activity.finish();
                return;
            case 1:
                AudioTransActivity activity2 = owner;
                int DEFAULT_INDEX4 = AudioTransActivity.DEFAULT_INDEX;
                Objects.requireNonNull(activity2);

                // The result callback is built for the same activity and receives 1, the code of
                // this button.
                DialogHelper.showContactDialog(activity2, new AudioTransResultCallback(activity2, 1));
                return;
            default:
                AudioTransActivity activity3 = owner;
                int DEFAULT_INDEX5 = AudioTransActivity.DEFAULT_INDEX;
                Objects.requireNonNull(activity3);

                DialogHelper.showContactDialog(activity3, new AudioTransResultCallback(activity3, 2));
        }
    }
}
