package app.listener;

import com.elvelio.recording.activity.AudioToWordBaiduActivity;
import com.elvelio.recording.utils.AppUtils;

import app.ffmpeg.AudioCallback;
import toast.ToastUtils;

/**
 * Extraction of the 16 kHz PCM that the Baidu recognizer reads (activity.audioFilePath). The
 * loading dialog shown before the task started stays up until the task ends one way or another.
 */
public class AudioToWordCallback implements AudioCallback {
    public final AudioToWordBaiduActivity activity;

    public AudioToWordCallback(AudioToWordBaiduActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.loadingDialog.show();
    }

    @Override
    public void onProgress(Integer progress) {
        // The loading dialog has no progress to show.
    }

    @Override
    public void onSuccess(String path) {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(String error) {
        ToastUtils.show("音频提取失败");
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onCancel() {
        // A cancelled extraction leaves a partial file, which recognition must not read.
        AppUtils.deleteFile(activity.audioFilePath);
        activity.loadingDialog.dismiss();
    }
}
