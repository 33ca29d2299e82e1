/*
 * Runs on each timer tick and copies the player's position in milliseconds into the seek bar,
 * skipping the tick while the user is dragging. It then moves to the UI thread to show that
 * position, in whole seconds, in both start-time labels.
 */
package app.listener;

import android.media.MediaPlayer;

import com.elvelio.recording.activity.AudioShowActivity;

import java.util.TimerTask;
import com.elvelio.recording.utils.TimeFormatUtils;

public class AudioProgressTask extends TimerTask {

	public final AudioShowActivity activity;

	public AudioProgressTask(AudioShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!activity.seeking) {
			MediaPlayer mediaPlayer = activity.player;
			if (mediaPlayer != null) {
				activity.binding.sbPosition.setProgress(mediaPlayer.getCurrentPosition());
			}
			activity.runOnUiThread(() -> {
				// The labels read the bar's progress rather than the player, so they show the last
				// stored value even when the player is null; for example, 83500 ms becomes 83
				// seconds.
				int currentSeconds = activity.binding.sbPosition.getProgress() / 1000;
				activity.binding.tvStartTime.setText(TimeFormatUtils.formatDuration(currentSeconds));
				activity.binding.tvStartTime0.setText(TimeFormatUtils.formatDuration(currentSeconds));
			});
		}
	}
}
