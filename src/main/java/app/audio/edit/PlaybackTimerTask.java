/*
 * Timer tick that passes a PlaybackTickRunnable, with the same startTime, to the activity's UI
 * thread, because the Timer calls run() on its own background thread.
 */
package app.audio.edit;

import com.elvelio.recording.fragment.AudioEditFragment;

import java.util.TimerTask;

public class PlaybackTimerTask extends TimerTask {
    public final AudioEditFragment fragment;
    public final long startTime;

    public PlaybackTimerTask(AudioEditFragment fragment, long startTime) {
        this.fragment = fragment;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        fragment.getActivity().runOnUiThread(new PlaybackTickRunnable(this, startTime));
    }
}
