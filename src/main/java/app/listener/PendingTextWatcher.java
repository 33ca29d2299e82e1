package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.elvelio.recording.activity.VideoToWordActivity;

/**
 * Keeps pendingText equal to what the user has edited into the text box, so saving stores the
 * edited text. The recognition listeners detach it while they set the text themselves.
 */
public class PendingTextWatcher implements TextWatcher {
    public final VideoToWordActivity activity;

    public PendingTextWatcher(VideoToWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.pendingText = s.toString();
    }
}
