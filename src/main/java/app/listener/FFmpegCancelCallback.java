package app.listener;

import app.audio.DialogHelper;
import app.ffmpeg.FfmpegTask;
import toast.ToastUtils;

/**
 * Cancel button of the ffmpeg progress dialog: stops the task the dialog shows. mode 0 is a cut
 * (AudioEditDealClickListener), 1 a merge (AudioEditClickHandler). DialogHelper dismisses the
 * dialog after this runs.
 */
public class FFmpegCancelCallback implements DialogHelper.ConfirmCallback {
    public final FfmpegTask task;
    public final int mode;

    public FFmpegCancelCallback(FfmpegTask task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    @Override
    public void onConfirm() {
        task.cancel();
        ToastUtils.show(mode == 1 ? "已取消音频合并" : "已取消音频裁剪");
    }
}
