/*
 * Turns each FFT capture from the visualizer into one amplitude for the waveform view. Each real
 * and imaginary pair becomes a bin magnitude, the first 60 are summed, and the sum is scaled down
 * to a level.
 */
package app.listener;

import android.media.audiofx.Visualizer;

import com.elvelio.recording.activity.AudioShowActivity;
import com.elvelio.recording.base.BaseActivity;
import com.elvelio.recording.databinding.ActivityAudioToWordBinding;

public class AudioVisualizerListener implements Visualizer.OnDataCaptureListener {

	public final BaseActivity<ActivityAudioToWordBinding> activity;

	public AudioVisualizerListener(BaseActivity<ActivityAudioToWordBinding> activity) {
		this.activity = activity;
	}

	@Override
	public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
	}

	@Override
	public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
		// Each bin takes two bytes, plus one extra slot for the value held in bytes[1].
		float[] magnitudes = new float[(bytes.length / 2) + 1];
		magnitudes[0] = Math.abs((int) bytes[1]);
		int offset = 2;
		int bin = 1;
		// Offsets 2 to 118 fill bins 1 to 59, and bin also steps to 60. So the capture needs at
		// least 120 bytes, or the reads and writes go out of bounds.
		while (offset < 120) {
			magnitudes[bin] = (float) Math.hypot(bytes[offset], bytes[offset + 1]);
			offset += 2;
			bin++;
			magnitudes[bin] = Math.abs(magnitudes[bin]);
		}
		// The sum of the first 60 magnitudes drives the waveform level
		float sum = magnitudes[0];
		// A 120-byte capture gives 61 slots, so bins 0 to 59 are summed; with 60 or fewer slots
		// only bin 0 counts.
		if (magnitudes.length > 60) {
			sum = 0.0f;
			for (int index = 0; index < 60; index++) {
				sum += magnitudes[index];
			}
		}
		// For example, a sum of 600 gives a level of 50, which is cast to int for addAmplitude.
		float level = (sum / 12.0f);
		BaseActivity<ActivityAudioToWordBinding> audioShow = this.activity;
		int defaultValue = AudioShowActivity.DEFAULT_VALUE;
		((ActivityAudioToWordBinding) audioShow.binding).mWvRecording.addAmplitude((int) level);
	}
}
