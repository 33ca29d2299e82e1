package app.listener;

import android.media.MediaPlayer;

import com.elvelio.recording.R;
import com.elvelio.recording.activity.AudioShowActivity;
import com.elvelio.recording.databinding.ActivityAudioToWordBinding;

/**
 * When playback ends, stops the progress timer and visualizer and resets the icon, times and seek
 * bar to the start.
 */
public class AudioCompletionListener implements MediaPlayer.OnCompletionListener {

	public final AudioShowActivity activity;

	public AudioCompletionListener(AudioShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		activity.progressTimer.cancel();
		((ActivityAudioToWordBinding) activity.binding).ivPlay.setImageResource(R.drawable.start_listening);
		activity.visualizer.setEnabled(false);
		((ActivityAudioToWordBinding) activity.binding).mWvRecording.setRecordingPause(true);
		((ActivityAudioToWordBinding) activity.binding).tvStartTime.setText("00:00:00");
		((ActivityAudioToWordBinding) activity.binding).tvStartTime0.setText("00:00:00");
		// Only the flag is set here, and the waveform itself is left as it is.
		activity.pendingWaveformReset = true;
		((ActivityAudioToWordBinding) activity.binding).sbPosition.setProgress(0);
	}
}
