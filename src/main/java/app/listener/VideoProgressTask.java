/*
 * TimerTask that keeps a seek bar and two elapsed-time labels in step with the activity's
 * MediaPlayer. It does nothing while activity.userSeeking is set, so the user's drag is not
 * overwritten.
 */
package app.listener;

import android.media.MediaPlayer;

import com.elvelio.recording.activity.VideoToWordActivity;

import java.util.TimerTask;
import com.elvelio.recording.utils.TimeFormatUtils;

public class VideoProgressTask extends TimerTask {
    public final VideoToWordActivity activity;

    public VideoProgressTask(VideoToWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.userSeeking) {
            MediaPlayer player = activity.mediaPlayer;
            if (player != null) {
                activity.binding.sbPosition.setProgress(player.getCurrentPosition());
            }
            // Runs even with no player, showing the bar's last progress; label text is set on the
            // UI thread.
            activity.runOnUiThread(() -> {
                // Progress is in milliseconds: 83500 becomes 83 seconds before TimeFormatUtils
                // formats it.
                int currentSeconds = activity.binding.sbPosition.getProgress() / 1000;
                activity.binding.tvStartTime.setText(TimeFormatUtils.formatDuration(currentSeconds));
                activity.binding.tvStartTime0.setText(TimeFormatUtils.formatDuration(currentSeconds));
            });
        }
    }
}
