/*
 * Runs on each timer tick and turns the time since startTime into an hh:mm:ss text for the
 * start-time label of the text-to-audio screen.
 */
package app.listener;

import android.os.SystemClock;

import com.elvelio.recording.activity.WordToAudioActivity;
import com.elvelio.recording.base.BaseActivity;
import com.elvelio.recording.databinding.ActivityWordToAudioBinding;

import java.text.DecimalFormat;
import java.util.Objects;
import java.util.TimerTask;

public class WordToAudioTimerTask extends TimerTask {

	public final WordToAudioActivity activity;

	public final long startTime;

	public WordToAudioTimerTask(WordToAudioActivity activity, long startTime) {
		this.activity = activity;
		this.startTime = startTime;
	}

	@Override
	public void run() {
		// startTime must come from elapsedRealtime too, since that clock never goes backward and
		// keeps counting during sleep.
		int duration = (int) ((SystemClock.elapsedRealtime() - this.startTime) / 1000L);
		Objects.requireNonNull(this.activity);
		int totalSeconds = duration + 0;
		// For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as "01:02:05".
		int hour = totalSeconds / 3600;
		int minute = (totalSeconds % 3600) / 60;
		int second = totalSeconds % 60;
		// The "00" pattern pads each part to two digits, and hours above 99 keep all their digits.
		DecimalFormat format = new DecimalFormat("00");
		String hourStr = format.format(hour);
		String minuteStr = format.format(minute);
		String secondStr = format.format(second);
		// The TimerTask runs on the timer's thread, so the label is set on the UI thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				BaseActivity base = activity;
				int defaultValue = WordToAudioActivity.DEFAULT_VALUE;
				((ActivityWordToAudioBinding) base.binding).tvStartTime.setText(hourStr + ":" + minuteStr + ":" + secondStr);
			}
		});
	}
}
