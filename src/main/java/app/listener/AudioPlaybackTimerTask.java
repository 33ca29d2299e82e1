/*
 * Timer task that, on each run, copies the MediaPlayer position in milliseconds into the seek bar
 * and then refreshes both start-time labels on the UI thread. While userSeeking is set, a run does
 * nothing, so a drag in progress is not overwritten.
 */
package app.listener;

import com.elvelio.recording.activity.AudioToWordBaiduActivity;

import java.util.TimerTask;
import com.elvelio.recording.utils.TimeFormatUtils;

/**
 * 音频播放进度定时任务
 * 作用：定期读取MediaPlayer当前播放位置，同步刷新SeekBar进度条，实现播放进度可视化
 * 注入依赖：AudioToWordBaiduActivity（用于访问SeekBar、MediaPlayer和主线程）
 */
public class AudioPlaybackTimerTask extends TimerTask {
    // 宿主Activity引用：提供SeekBar、MediaPlayer和UI线程操作能力
    public final AudioToWordBaiduActivity activity;

    /**
     * 构造器：注入宿主Activity引用
     * @param activity 音频转换Activity实例
     */
    public AudioPlaybackTimerTask(AudioToWordBaiduActivity activity) {
        this.activity = activity;
    }

    /**
     * 定时器任务核心执行逻辑（子线程执行）
     * 用户未拖动进度条时：读取播放位置并设置到SeekBar进度，再切换到UI线程刷新
     */
    @Override
    public void run() {
        // 仅在用户未手动拖动进度条时同步（避免进度跳变）
        if (!activity.userSeeking) {
            // 检测播放器非空（避免空指针，因Timer可能在播放器释放后继续执行）
            if (activity.mediaPlayer != null) {
                int currentPositionMs = activity.mediaPlayer.getCurrentPosition(); // 当前播放位置（毫秒）
                // 同步进度到SeekBar
                activity.binding.sbPosition.setProgress(currentPositionMs);
            }
            // 切换到UI线程刷新
            activity.runOnUiThread(() -> {
                // The labels read the seek bar rather than the player, so they also update when
                // mediaPlayer is null and then show the last progress; for example, 65432 ms gives
                // 65 seconds.
                int currentSeconds = activity.binding.sbPosition.getProgress() / 1000;
                activity.binding.tvStartTime.setText(TimeFormatUtils.formatDuration(currentSeconds));
                activity.binding.tvStartTime0.setText(TimeFormatUtils.formatDuration(currentSeconds));
            });
        }
    }

}
