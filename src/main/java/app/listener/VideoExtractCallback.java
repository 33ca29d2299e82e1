/*
 * Reacts to audio extraction from a video on the video-to-text screen. On failure it shows a toast
 * and closes the loading dialog. On success it closes the dialog and starts a new Recognizer with
 * the activity's parameters. That recognizer gets a handler that releases it on message 100.
 * Progress, start and cancel are ignored.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.elvelio.recording.activity.VideoToWordActivity;

import asr.Recognizer;
import app.ffmpeg.AudioCallback;
import toast.ToastUtils;

public class VideoExtractCallback implements AudioCallback {
    public final VideoToWordActivity activity;

    public VideoExtractCallback(VideoToWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(Integer succeed) {

    }

    @Override
    public void onFailure(String error) {
        ToastUtils.show("音频提取失败");
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSuccess(String path) {
        activity.loadingDialog.dismiss();
        // The no-argument Handler binds to the looper of the calling thread, so onSuccess has to
        // run on a thread that has a looper.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 100) {
                    Recognizer speechSynthesizer = (Recognizer) msg.obj;
                    synchronized (speechSynthesizer) {
                        speechSynthesizer.release();
                    }
                }

            }
        };
        Recognizer recognizer = new Recognizer(activity.getApplicationContext(), handler, false);
        // Recognition starts right after extraction, with the parameters built by the activity.
        recognizer.start(activity.buildRecognizeParams());
    }
}
