package app.listener;

import android.media.MediaPlayer;

import com.elvelio.recording.R;
import com.elvelio.recording.activity.AudioShowActivity;
import com.elvelio.recording.activity.AudioToWordBaiduActivity;
import com.elvelio.recording.activity.VideoToWordActivity;
import com.elvelio.recording.base.BaseActivity;
import com.elvelio.recording.databinding.ActivityAudioToWordBinding;

/**
 * When playback ends, stops the progress timer and visualizer and resets the icon, times and seek
 * bar to the start. Serves AudioShowActivity, AudioToWordBaiduActivity and VideoToWordActivity,
 * which keep the timer, the visualizer and the waveform reset flag under their own names.
 */
public class AudioCompletionListener implements MediaPlayer.OnCompletionListener {

	public final BaseActivity<ActivityAudioToWordBinding> activity;

	public AudioCompletionListener(BaseActivity<ActivityAudioToWordBinding> activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		// Only the reset flag is set here, and the waveform itself is left as it is.
		if (activity instanceof AudioShowActivity) {
			AudioShowActivity host = (AudioShowActivity) activity;
			host.progressTimer.cancel();
			host.visualizer.setEnabled(false);
			host.pendingWaveformReset = true;
		} else if (activity instanceof AudioToWordBaiduActivity) {
			AudioToWordBaiduActivity host = (AudioToWordBaiduActivity) activity;
			host.progressTimer.cancel();
			host.visualizer.setEnabled(false);
			host.waveformNeedsReset = true;
		} else {
			VideoToWordActivity host = (VideoToWordActivity) activity;
			host.timer.cancel();
			host.visualizer.setEnabled(false);
			host.waveformNeedsReset = true;
		}
		((ActivityAudioToWordBinding) activity.binding).ivPlay.setImageResource(R.mipmap.icon_yicj_playyp);
		((ActivityAudioToWordBinding) activity.binding).mWvRecording.setRecordingPause(true);
		((ActivityAudioToWordBinding) activity.binding).tvStartTime.setText("00:00:00");
		((ActivityAudioToWordBinding) activity.binding).tvStartTime0.setText("00:00:00");
		((ActivityAudioToWordBinding) activity.binding).sbPosition.setProgress(0);
	}
}
