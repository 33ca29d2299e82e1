/*
 * Receives audio extraction events for VideoToWordActivity and, on success, loads the activity's
 * mp3Path into its MediaPlayer without starting playback. After prepare, the duration sets the
 * seek bar maximum and both end-time labels, and the current position sets both start-time labels.
 * A failure shows a toast and dismisses the activity's loading dialog. Start, progress and cancel
 * events are ignored.
 */
package app.listener;

import android.text.TextUtils;

import app.ffmpeg.AudioCallback;
import toast.ToastUtils;
import com.elvelio.recording.activity.VideoToWordActivity;
import com.elvelio.recording.databinding.ActivityAudioToWordBinding;
import com.elvelio.recording.utils.AppUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import com.elvelio.recording.utils.TimeFormatUtils;

/**
 * 音频提取回调接口实现类
 * 处理音频提取过程中的各种事件回调
 */
public class AudioExtractCallback implements AudioCallback {
    // 宿主Activity引用
    public final VideoToWordActivity activity;

    /**
     * 构造函数，初始化Activity引用
     * @param activity 宿主Activity实例
     */
    public AudioExtractCallback(VideoToWordActivity activity) {
        this.activity = activity;
    }

    /**
     * onStart, onProgress and onCancel do nothing. Only an error and the ready audio lead to any
     * action.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(Integer value) {
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.show("音频提取失败");
        // Within this class, only the failure path dismisses loadingDialog.
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(String audioFilePath) {
        // Nothing happens unless mp3Path already names an existing file. The audioFilePath
        // argument is not read; the path always comes from the activity field.
        if (AppUtils.fileExists(this.activity.mp3Path)){
            VideoToWordActivity play = (VideoToWordActivity) this.activity;
            String musicPath = play.mp3Path;  // 音频文件路径
            // 校验路径是否为空
            if(TextUtils.isEmpty(musicPath)) {
                ToastUtils.show("暂未发现可播放音频，请先转换音频");
            }else {
                // 校验文件是否存在
                if(AppUtils.fileExists(musicPath)) {
                    play.mediaPlayer.reset(); // 先重置播放器状态（避免状态混乱）
                    // 通过FileInputStream获取文件描述符
                    try (FileInputStream fis = new FileInputStream(new File(musicPath))) {
                        FileDescriptor fd = fis.getFD();  // 获取文件描述符
                        // The player keeps its own reference to the source once setDataSource
                        // returns, so closing the stream at the end of the try block does not
                        // unload it.
                        play.mediaPlayer.setDataSource(fd);  // 设置文件描述符为数据源

                        // 仅加载，不开始播放，用于展示时长
                        play.mediaPlayer.prepare();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        ToastUtils.show("音频提取失败");
                        // Both exception paths show the same toast and return before the duration
                        // is read, so the seek bar and time labels keep their previous values.
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.show("音频提取失败");
                        return;
                    }
                    // 媒体资源加载完成后，再获取时长和当前位置
                    play.durationSeconds = play.mediaPlayer.getDuration() / 1000;
                    ((ActivityAudioToWordBinding)play.binding).sbPosition.setMax(play.mediaPlayer.getDuration());
                    // durationSeconds holds whole seconds, for example 125400 ms becomes 125. The seek
                    // bar max above stays in milliseconds.
                    ((ActivityAudioToWordBinding)play.binding).tvEndTime.setText(TimeFormatUtils.formatDuration(play.durationSeconds));
                    ((ActivityAudioToWordBinding)play.binding).tvEndTime0.setText(TimeFormatUtils.formatDuration(play.durationSeconds));
                    // Divided by 1000 like the duration, so the start and end labels both show
                    // whole seconds.
                    int mCurrentPosition = play.mediaPlayer.getCurrentPosition() / 1000;  // 当前播放位置（单位：秒）
                    ((ActivityAudioToWordBinding)play.binding).tvStartTime.setText(TimeFormatUtils.formatDuration(mCurrentPosition));
                    ((ActivityAudioToWordBinding)play.binding).tvStartTime0.setText(TimeFormatUtils.formatDuration(mCurrentPosition));
                }else{
                    // Reached only if the file disappears between the first existence check above
                    // and this one.
                    ToastUtils.show("该文件不存在，请确认是否已删除");
                }
            }
        }
    }

    @Override
    public void onCancel() {
    }
}
