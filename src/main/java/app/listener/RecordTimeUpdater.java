/*
 * Runnable that stores a recording duration on RecordActivity and shows it, formatted, in tvTime.
 * It sets view text, so it has to run on the UI thread.
 */
package app.listener;

import com.elvelio.recording.utils.TimeFormatUtils;

public class RecordTimeUpdater implements Runnable {
    public final RecordActivityCallback owner;
    public final double seconds;

    public RecordTimeUpdater(RecordActivityCallback owner,double seconds) {
        this.owner = owner;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        // The cast truncates toward zero, so 12.9 seconds becomes 12.
        owner.activity.duration = (int) this.seconds;
        owner.activity.binding.tvTime.setText(TimeFormatUtils.formatDuration(owner.activity.duration));
    }
}
