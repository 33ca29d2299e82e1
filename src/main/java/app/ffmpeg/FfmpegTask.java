package app.ffmpeg;

import android.os.Handler;
import android.os.Looper;

import ffmpeg.engine.FFmpegEngine;

/**
 * Runs one ffmpeg command line (the arguments without the leading "ffmpeg") on a worker thread
 * and reports to {@link #callback} on the main thread. The callback is read when each report is
 * delivered, so it may be set right after execute.
 */
public class FfmpegTask {
    public AudioCallback callback;
    private final FFmpegEngine engine = new FFmpegEngine();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private interface Report {
        void to(AudioCallback callback);
    }

    public void execute(String[] args) {
        post(AudioCallback::onStart);
        new Thread(() -> {
            int code = engine.execute(args, ms -> post(target -> target.onProgress(ms)));
            if (code == 0) {
                post(target -> target.onSuccess(args[args.length - 1]));
            } else if (code == FFmpegEngine.CANCELLED) {
                post(AudioCallback::onCancel);
            } else {
                String output = engine.getOutput();
                post(target -> target.onFailure(output));
            }
        }, "ffmpeg").start();
    }

    /**
     * Stops the command under way, or the next one if none runs yet: onCancel follows.
     */
    public void cancel() {
        engine.cancel();
    }

    private void post(Report report) {
        mainHandler.post(() -> {
            AudioCallback callback = this.callback;
            if (callback != null) {
                report.to(callback);
            }
        });
    }
}
