/*
 * Timer task that, on each tick, moves the activity's two position bars and its current-time label
 * to the playback position. It stops playback once that label reaches the cut-end label. All view
 * and player work is posted to the UI thread, so the timer thread itself touches no views.
 */
package app.listener;

import android.os.SystemClock;

import com.elvelio.recording.R;
import com.elvelio.recording.activity.AudioEditDealActivity;
import com.elvelio.recording.databinding.ActivityAudioEditDealBinding;

import java.util.TimerTask;
import com.elvelio.recording.utils.TimeFormatUtils;

/**
 * 用来更新滚动条中的滑块位置和显示播放时间
 */
public class AudioPositionTask extends TimerTask {
    public final AudioEditDealActivity activity;
    public final long startTime;
    public final int offset;

    public AudioPositionTask(AudioEditDealActivity audioEditDealActivity, long startTime, int offset) {
        this.activity = audioEditDealActivity;
        this.startTime = startTime;
        this.offset = offset;
    }


    @Override
    public void run() {
        activity.runOnUiThread(() -> {
            // The position is the time elapsed since startTime plus the offset playback started
            // from, in ms. For example, starting 5,000 ms ago at offset 30,000 gives 35 s.
            int currentTimeSeconds = (int) ((SystemClock.elapsedRealtime() - startTime + offset) / 1000L);
            ((ActivityAudioEditDealBinding) activity.binding).sbPosition.setProgress(currentTimeSeconds);
            ((ActivityAudioEditDealBinding) activity.binding).sbPosition1.setProgress(currentTimeSeconds);
            // 显示当前播放时间
            ((ActivityAudioEditDealBinding) activity.binding).tvStartTime.setText(TimeFormatUtils.formatDuration(currentTimeSeconds));
            // The labels are compared as strings, so ordering follows character order. While the
            // current label sorts below the end label, the pause icon stays and this tick ends
            // here.
            if (((ActivityAudioEditDealBinding) activity.binding).tvStartTime.getText().toString().compareTo(((ActivityAudioEditDealBinding) activity.binding).tvEndCut.getText().toString()) < 0) {
                ((ActivityAudioEditDealBinding) activity.binding).ivPlay.setImageResource(R.mipmap.icon_yicj_stopbf);
                return;
            }
            activity.progressTimer.cancel();
            activity.mediaPlayer.stop();
            ((ActivityAudioEditDealBinding) activity.binding).ivPlay.setImageResource(R.mipmap.icon_yicj_playyp);
        });
    }
}
