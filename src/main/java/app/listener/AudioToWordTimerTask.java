package app.listener;

import android.os.SystemClock;

import com.elvelio.recording.R;
import com.elvelio.recording.activity.AudioToWordActivity;
import com.elvelio.recording.databinding.ActivityAudioToWordBinding;

import java.text.DecimalFormat;
import java.util.TimerTask;

/**
 * 音频转写进度计时器任务类
 * 作用：实时更新音频播放进度显示（当前时长/总时长），适配音频转写页面的实时进度刷新
 * 核心逻辑：基于开始时间计算已播放时长，拆分时分秒格式化显示，并在播放完成后重置UI状态
 */
public class AudioToWordTimerTask extends TimerTask {

    // 音频转写页面Activity引用：用于操作页面控件（SeekBar、时长文本、播放按钮）
    public final AudioToWordActivity activity;

    // 音频播放开始时间（毫秒）：记录播放启动的系统时间，用于计算当前已播放时长
    public final long startTime;

    /**
     * 构造器：初始化时传入宿主Activity和播放开始时间
     * @param activity 音频转写页面实例（必须为AudioToWordActivity）
     * @param startTime 音频播放开始的系统时间（毫秒）
     */
    public AudioToWordTimerTask(AudioToWordActivity activity, long startTime) {
        // startTime must come from SystemClock.elapsedRealtime, because run() subtracts it from
        // that same clock.
        this.activity = activity;
        this.startTime = startTime; // 开始时间戳，计算播放时长的基准
    }

    /**
     * 计时器定时触发的核心逻辑：更新播放进度显示
     * 逻辑流程：1. 计算已播放总秒数 → 2. 拆分时分秒并格式化 → 3. 主线程更新UI → 4. 检测播放完成并重置
     */
    @Override
    public void run() {
        // 1. 计算当前已播放的总秒数
        long elapsedRealtime = SystemClock.elapsedRealtime(); // 系统开机后到当前的毫秒时间
        // elapsedRealtime keeps counting in deep sleep and is not affected by wall-clock changes,
        // so the difference is the real elapsed time.
        long durationMillis = elapsedRealtime - startTime;    // 当前时间减去开始时间，得到已播放毫秒数
        long result = durationMillis / 1000;                  // 毫秒转秒
        // Example: 83500 ms gives 83 s, which is shown as 00:01:23.
        int second = (int)(result);                           // 转为int类型，适配秒级显示需求

        // 2. 拆分总秒数为时、分、秒，并格式化为两位数（如00:01:23）
        String h = new DecimalFormat("00").format(second / 3600); // 时：总秒/3600（1小时=3600秒）
        String m = new DecimalFormat("00").format(second % 3600 / 60); // 分：总秒%3600/60（1分钟=60秒）
        String s = new DecimalFormat("00").format(second % 60); // 秒：总秒%60

        // 3. 主线程更新UI
        this.activity.runOnUiThread(new Runnable() {
            // The seek bar progress is set in seconds here, not milliseconds.
            @Override
            public void run() {
                // 更新当前播放时长显示（如00:01:23）
                ((ActivityAudioToWordBinding) AudioToWordTimerTask.this.activity.binding).tvStartTime.setText(h + ":" + m + ":" + s);

                // 同步更新SeekBar进度条（单位：秒）
                ((ActivityAudioToWordBinding) AudioToWordTimerTask.this.activity.binding).sbPosition.setProgress(second);

                // 设置播放按钮图标
                ((ActivityAudioToWordBinding) AudioToWordTimerTask.this.activity.binding).ivPlay.setImageResource(R.mipmap.icon_yicj_stopbf);
            }
        });

        // 4. 检测播放是否完成：当前播放时长 = 总时长时，重置状态并取消计时器
        // 判断条件：已播放秒数达到总秒数（tvEndTime 显示的 durationSeconds）
        if (second >= this.activity.durationSeconds) {

            // Completion is detected once the seconds reach durationSeconds, so a late tick that
            // skips the end second still ends it. The reset is posted to the UI thread because this
            // code runs on the timer thread.
            this.activity.timer.cancel();
            activity.runOnUiThread(()->{
                // 重置SeekBar进度：拖动到起始位置
                ((ActivityAudioToWordBinding) activity.binding).sbPosition.setProgress(0);
                // 重置当前时长：显示00:00:00
                ((ActivityAudioToWordBinding) activity.binding).tvStartTime.setText("00:00:00");
                ((ActivityAudioToWordBinding) activity.binding).ivPlay.setImageResource(R.mipmap.icon_yicj_playyp);
            });
        }
    }
}
