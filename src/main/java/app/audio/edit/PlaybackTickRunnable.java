/*
 * Refreshes the play-position label of every audio row on the UI thread; PlaybackTimerTask posts
 * one of these on each tick.
 */
package app.audio.edit;

import android.os.SystemClock;

import com.elvelio.recording.fragment.AudioEditFragment;

import com.elvelio.recording.utils.TimeFormatUtils;

public final class PlaybackTickRunnable implements Runnable {
    public final PlaybackTimerTask task;
    public final long startTime;

    public PlaybackTickRunnable(PlaybackTimerTask task, long startTime) {
        this.task = task;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        // 计算当前播放时长
        int duration = (int) (((SystemClock.elapsedRealtime() - startTime) + task.fragment.seekLiveData.getValue().getPosition()) / 1000);
        // 更新所有音频的播放位置
        for (int id = 0; id < task.fragment.allAudios.size(); id++) {
            AudioEditFragment fragment = task.fragment;
            // Only the row at fragment.position shows the time; every other row is reset to zero.
            if (id == fragment.position) {
                // 格式化播放位置
                fragment.allAudios.get(id).setPlayPosition(TimeFormatUtils.formatDuration(duration));
            } else {
                fragment.allAudios.get(id).setPlayPosition("00:00:00");
            }
        }
        // 通知适配器数据已更改
        task.fragment.adapter.notifyDataSetChanged();
    }
}
