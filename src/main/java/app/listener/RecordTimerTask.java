/*
 * Recording clock tick. Each run adds the seconds since startTime to the activity's carried-over
 * totalSeconds and shows the sum as HH:MM:SS on the UI thread. For non-VIP users it halts
 * recording at two minutes and shows a VIP prompt. The activity's isStopped flag ends the task
 * from outside, and this task sets that flag itself when the limit is reached.
 */
package app.listener;

import android.os.SystemClock;
import android.view.View;

import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.activity.RecordToWordAliActivity;
import com.elvelio.recording.databinding.ActivityRecordToWordBinding;

import java.text.DecimalFormat;
import java.util.TimerTask;

import app.audio.DialogHelper;
import text.StringUtils;

/**
 * 滴答滴答时间任务
 */
public class RecordTimerTask extends TimerTask {
    public final RecordToWordAliActivity activity;
    public final long startTime;

    public RecordTimerTask(RecordToWordAliActivity recordToWordAliActivity, long startTime) {
        this.activity = recordToWordAliActivity;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        // Example: 65 s since startTime plus 3,660 carried seconds gives 3,725, shown as 01:02:05.
        int totalSeconds = (int) ((SystemClock.elapsedRealtime() - this.startTime) / 1000L) + activity.totalSeconds;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        String hours2 = new DecimalFormat("00").format((long) hours);
        String minutes3 = new DecimalFormat("00").format((long) minutes);
        String seconds2 = new DecimalFormat("00").format((long) seconds);

        // cancel() only stops later runs; this tick still finishes and posts its label.
        if (activity.isStopped) {
            cancel();
        }

        activity.runOnUiThread(() -> ((ActivityRecordToWordBinding) activity.binding).tvTime.setText(hours2 + ":" + minutes3 + ":" + seconds2));
        // The limit matches the exact label 00:02:00, so it fires on the tick whose total is 120
        // s.
        if (!RecordApplication.instance.isVipUser() && StringUtils.concat(hours2, ":", minutes3, ":", seconds2).equals("00:02:00")) {
            cancel();
            // The prompt is shown on the UI thread, so this timer thread is not held by a looper.
            activity.runOnUiThread(() -> DialogHelper.showVipDialog(activity, RecordApplication.instance.isLoggedIn()));
            activity.isVip = true;
            activity.runOnUiThread(new Runnable() {


                @Override
                public void run() {
                    activity.isStopped = true;
                    RecordToWordAliActivity.pauseRecording(activity);
                    ((ActivityRecordToWordBinding) activity.binding).ivRecor.setImageResource(2131558494);
                    ((ActivityRecordToWordBinding) activity.binding).flCoperation.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
