/*
 * Reduces each FFT capture from a Visualizer to one amplitude and appends it to the recording
 * waveform view of VideoToWordActivity.
 */
package app.listener;

import android.media.audiofx.Visualizer;

import com.elvelio.recording.activity.VideoToWordActivity;

public class FftWaveListener implements Visualizer.OnDataCaptureListener {
    public final VideoToWordActivity activity;

    public FftWaveListener(VideoToWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {

    }

    @Override
    public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
        // fft是音频信号的快速傅里叶变换，包含了音频信号的频谱信息
        // fft由实部和虚部交替组成，取模得到各频段的幅值
        float[] magnitudes = new float[fft.length / 2 + 1];
        magnitudes[0] = Math.abs(fft[1]);
        int maxFFT = 120;
        // Pairs (fft[2], fft[3]) through (fft[118], fft[119]) fill magnitudes[1..59], so fft must
        // hold at least 120 bytes.
        for (int i = 2, j = 1; i < maxFFT; ) {
            magnitudes[j] = (float) Math.hypot(fft[i], fft[i + 1]);
            i += 2;
            j++;
            magnitudes[j] = Math.abs(magnitudes[j]);
        }

        // sum
        float sum = magnitudes[0];
        if (magnitudes.length > 60) {
            sum = 0;
            for (int i = 0; i < 60; i++) sum += magnitudes[i];
        }
        // With more than 60 entries, the first 60 are summed and then scaled down: sixty
        // magnitudes of 2 give 120 / 12 = 10.
        sum = sum / 12f;
        activity.binding.mWvRecording.addAmplitude((int) sum);
    }
}
