/*
 * Timer task that shows the time elapsed since startTime on the picture-to-audio screen as
 * hh:mm:ss. The text is computed on the timer thread, and only the setText is posted to the UI
 * thread through runOnUiThread.
 */
package app.listener;

import android.os.SystemClock;

import com.elvelio.recording.activity.PictureToAudioActivity;
import com.elvelio.recording.databinding.ActivityPictureToAudioBinding;

import java.text.DecimalFormat;
import java.util.TimerTask;

public class ElapsedTimerTask extends TimerTask {
    public final PictureToAudioActivity activity;
    /**
     * Must come from SystemClock.elapsedRealtime, since run subtracts it from that clock.
     */
    public final long startTime;

    public ElapsedTimerTask(PictureToAudioActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        // Whole seconds, truncated. For example 3725999 ms gives 3725 s, which splits into 1 h, 2
        // min and 5 s and shows as 01:02:05.
        int elapsedSeconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        final String hours = new DecimalFormat("00").format(elapsedSeconds / 3600);
        final String minutes = new DecimalFormat("00").format(elapsedSeconds % 3600 / 60);
        final String seconds = new DecimalFormat("00").format(elapsedSeconds % 60);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((ActivityPictureToAudioBinding) activity.binding).tvStartTime.setText(hours + ":" + minutes + ":" + seconds);
            }
        });
    }
}
