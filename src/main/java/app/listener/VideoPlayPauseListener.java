/*
 * Toggles playback on the video-to-text screen and keeps the visualizer, the progress timer, the
 * waveform and the play icon in step with the player. The first start creates the visualizer and
 * attaches the completion listener. Each start replaces the timer, and each pause stops the timer
 * and the capture.
 */
package app.listener;

import android.media.audiofx.Visualizer;
import android.view.View;

import com.elvelio.recording.R;
import com.elvelio.recording.activity.VideoToWordActivity;
import com.elvelio.recording.databinding.ActivityAudioToWordBinding;

import java.util.Timer;

public class VideoPlayPauseListener implements View.OnClickListener {

	public final VideoToWordActivity activity;

	public VideoPlayPauseListener(VideoToWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Any click while not playing starts playback, including after the track has finished.
		if (!activity.mediaPlayer.isPlaying()) {
			activity.mediaPlayer.start();
			// A set waveformNeedsReset clears the waveform once, and then the flag is dropped.
			if (activity.waveformNeedsReset) {
				((ActivityAudioToWordBinding) activity.binding).mWvRecording.reset();
			}
			activity.waveformNeedsReset = false;
			Visualizer visualizer = activity.visualizer;
			if (visualizer != null) {
				visualizer.setEnabled(true);
			} else {
				// The visualizer is tied to this player's audio session, so it captures only this
				// player's output.
				activity.visualizer = new Visualizer(activity.mediaPlayer.getAudioSessionId());
				activity.visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
				// Waveform and FFT capture run at half the maximum rate, with the largest capture
				// size the device allows.
				activity.visualizer.setDataCaptureListener(new FftWaveListener(activity),
						Visualizer.getMaxCaptureRate() / 2, true, true);
				activity.visualizer.setEnabled(true);
				// The completion listener is attached only when the visualizer is first created,
				// so it is set once for this player.
				activity.mediaPlayer.setOnCompletionListener(new AudioCompletionListener(activity));
			}
			// A cancelled Timer can't schedule again, so the old one is stopped and a new one is
			// made. This keeps a single progress task running every 50 ms.
			if (activity.timer != null) {
				activity.timer.cancel();
			}
			activity.timer = new Timer();
			activity.timer.schedule(new VideoProgressTask(activity), 0, 50);
			((ActivityAudioToWordBinding) activity.binding).mWvRecording.setRecordingPause(false);
			((ActivityAudioToWordBinding) activity.binding).ivPlay.setImageResource(R.mipmap.icon_yicj_stopbf);
			return;
		}
		// The visualizer is only disabled, not released, so the next start enables it again.
		activity.mediaPlayer.pause();
		activity.visualizer.setEnabled(false);
		((ActivityAudioToWordBinding) activity.binding).mWvRecording.setRecordingPause(true);
		if (activity.timer != null) {
			activity.timer.cancel();
		}
		((ActivityAudioToWordBinding) activity.binding).ivPlay.setImageResource(R.mipmap.icon_yicj_playyp);
	}
}
