/*
 * Holds the RecordActivity for AudioRecorder callbacks; RecordTimeUpdater reaches the activity
 * through this field.
 */
package app.listener;

import com.elvelio.recording.activity.RecordActivity;

import recorder.AudioRecorder;

public class RecordActivityCallback implements AudioRecorder.Callback {
    public final RecordActivity activity;

    public RecordActivityCallback(RecordActivity recordActivity) {
        // 持有引用
        this.activity = recordActivity;
    }
}
