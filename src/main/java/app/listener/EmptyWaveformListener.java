/*
 * Waveform listener whose callbacks all do nothing and whose constructor ignores the activity it
 * is given, so attaching it leaves the waveform events unhandled.
 */
package app.listener;

import com.elvelio.recording.activity.VideoToWordActivity;
import com.elvelio.recording.widget.musicspectrumbar.WaveformView;

/**
 * 波形图滚动监听器
 */
public class EmptyWaveformListener implements WaveformView.OnWaveformListener {
    public EmptyWaveformListener(VideoToWordActivity videoToWordActivity) {
    }


    @Override
    public void onTimeChanged(long timestamp) {
    }

    @Override
    public void onScrolled() {
    }

    @Override
    public void onEdgeStateChanged(boolean show) {
    }
}
