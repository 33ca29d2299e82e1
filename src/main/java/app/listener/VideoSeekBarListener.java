/*
 * Drives the video player's seek bar. While the thumb is held, the flag blocks progress updates;
 * on release it seeks the player and refreshes both start-time labels.
 */
package app.listener;

import android.media.MediaPlayer;
import android.os.Build;
import android.widget.SeekBar;

import com.elvelio.recording.activity.VideoToWordActivity;
import com.elvelio.recording.utils.TimeFormatUtils;

public class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	public final VideoToWordActivity activity;

	public VideoSeekBarListener(VideoToWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

	/**
	 * userSeeking stays true while the thumb is held.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		this.activity.userSeeking = true;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		activity.userSeeking = false;
		// On API 26 and later, SEEK_CLOSEST seeks to the exact millisecond, and older versions use
		// the plain seekTo.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			activity.mediaPlayer.seekTo(seekBar.getProgress(), MediaPlayer.SEEK_CLOSEST);
		} else {
			activity.mediaPlayer.seekTo(seekBar.getProgress());
		}
		// The labels show the player's position after the seek in whole seconds; for example,
		// 75400 ms shows 75 seconds.
		int currentPosition = activity.mediaPlayer.getCurrentPosition() / 1000;
		activity.binding.tvStartTime.setText(TimeFormatUtils.formatDuration(currentPosition));
		activity.binding.tvStartTime0.setText(TimeFormatUtils.formatDuration(currentPosition));
	}
}
