package app.ffmpeg;

/**
 * What a {@link FfmpegTask} reports, always on the main thread.
 */
public interface AudioCallback {
    void onStart();

    /**
     * @param progress how much of the output is written, in ms of media time
     */
    void onProgress(Integer progress);

    /**
     * @param outputPath the command's last argument, the file ffmpeg wrote
     */
    void onSuccess(String outputPath);

    /**
     * @param message ffmpeg's last messages
     */
    void onFailure(String message);

    void onCancel();
}
