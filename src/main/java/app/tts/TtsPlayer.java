/*
 * Downloads synthesized speech over HTTP into a per-app cache directory and plays it with
 * MediaPlayer. fetchAndPlay moves itself off the main thread and derives a request URL and a cache
 * file from the endpoint and parameters. It reuses a cached file when one exists; otherwise it
 * downloads to a .tmp file, renames it, checks the Content-Type and then calls playFile.
 * pendingRequest stops a second download of the same URL, and currentText lets a newer request or
 * a stop make an older download drop out before playing. stopPlayback and reportError reset this
 * shared state and release the player.
 */
package app.tts;

import http.HttpUtils;
import http.RequestParams;

import text.StringUtils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TtsPlayer {
    /**
     * Process-wide player that RemoteTtsEngine creates on first use; the constructor does not set
     * it.
     */
    public static TtsPlayer instance;

    public MediaPlayer mediaPlayer;

    public TtsEngine.Listener listener;

    public String cacheDir;

    /**
     * URL of the download in progress, used to skip a second identical request; stopPlayback
     * clears it.
     */
    public String pendingRequest;
    /**
     * URL of the latest request; a finished download plays only if it still matches, so a newer
     * call or a stop discards it.
     */
    public String currentText;

    /**
     * Uses the external app files dir when storage is mounted and that dir is non-null, otherwise
     * the internal files dir; the tts/ folder beneath it is created if missing and becomes
     * cacheDir.
     */
    public TtsPlayer(Context context) {
        String str;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File file = context.getExternalFilesDir("");
            if (file != null) {
                StringBuilder builder = new StringBuilder();
                builder.append(file.getAbsolutePath());
                builder.append("/");
                str = builder.toString();
            } else {
                str = null;
            }
        } else {
            str = null;
        }

        String absolutePath;

        if (str == null) {
            File file = context.getFilesDir();
            StringBuilder str1 = new StringBuilder();
            str1.append(file.getAbsolutePath());
            str1.append("/");
            absolutePath = str1.toString();
        } else {
            absolutePath = str;
        }

        File file = new File(absolutePath);

        if (!file.exists()) {
            file.mkdirs();
        }

        File cacheDirFile = new File(StringUtils.concat(absolutePath, "tts/"));

        if (!cacheDirFile.exists()) {
            cacheDirFile.mkdirs();
        }

        this.cacheDir = cacheDirFile.getAbsolutePath();
    }

    /**
     * text is the service endpoint that HttpUtils.buildUrl joins with params; an empty endpoint
     * reports 1040. The method blocks on the network and on prepare.
     */
    public void fetchAndPlay(final String text, final Map<String, String> params,
                             final String s) {
        // Network access is not allowed on the main thread, so rerun on a worker thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Thread thread = new Thread(() -> fetchAndPlay(text, params, s));
            // The random suffix only gives each worker thread a distinct name.
            thread.setName(StringUtils.newBuilder("play-tts-").append(Math.random()).toString());
            thread.start();
            return;
        }

        if (TextUtils.isEmpty(text)) {
            reportError(1040, 0);
            return;
        }

        RequestParams ttsRequest = new RequestParams(params);
        // t is the full request URL; it serves both as the duplicate key and as the staleness key
        // below.
        String t = HttpUtils.buildUrl(text, ttsRequest);
        this.currentText = t;

        // HttpUtils.cacheFileName derives the name from the endpoint and parameters; if the file
        // already exists it is played with no network call.
        File file = new File(this.cacheDir, HttpUtils.cacheFileName(text, ttsRequest));

        String path;

        if (!file.exists()) {
            // The same URL is already downloading, so this call returns and lets that run play it.
            if (t.equals(this.pendingRequest)) {
                return;
            }

            // A failed mkdirs and an exception both report 1060, which resets state through
            // reportError.
            if (!file.getParentFile().exists()) {
                try {
                    if (!file.getParentFile().mkdirs()) {
                        reportError(1060, 0);
                        return;
                    }
                } catch (Exception e) {
                    reportError(1060, 0);
                    return;
                }
            }

            this.pendingRequest = t;
            // savePath is set to the cache file's absolute path; the fallback under external
            // storage runs only if that path is empty.
            if (TextUtils.isEmpty(ttsRequest.savePath = file.getAbsolutePath())) {
                String cachePath = Environment.getExternalStorageDirectory().getPath() + "/baidu/translate/cache";
                ttsRequest.savePath = cachePath + "/" + HttpUtils.cacheFileName(t, ttsRequest);
            }

            int responseCode = 0;
            File downloadedFile = null;
            String responseText = null;
            Map<String, List<String>> headerFields = null;
            Exception error = null;

            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(t).openConnection();
                connection.setConnectTimeout(5000);
                connection.setRequestMethod("GET");
                // getResponseCode sends the request; any failure here is kept in error and handled
                // after the download block.
                responseCode = connection.getResponseCode();
                headerFields = connection.getHeaderFields();
            } catch (Exception e) {
                error = e;
            }

            if (error == null) {
                try {
                    long contentLength = connection.getContentLength();
                    // For a status outside 2xx nothing is read and downloadedFile stays null, so
                    // the check below reports 1030 with that status.
                    if (responseCode >= 200 && responseCode < 300) {
                        InputStream inputStream = connection.getInputStream();
                        String filePath = ttsRequest.savePath;

                        if (!TextUtils.isEmpty(filePath)) {
                            File targetFile = new File(filePath);
                            // Writing to a .tmp sibling and renaming afterwards keeps a partly
                            // written body from appearing under the cache name that the exists()
                            // check trusts.
                            File tempFile = new File(targetFile.getParent(), targetFile.getName() + ".tmp");
                            if (targetFile.exists()) {
                                targetFile.delete();
                            } else if (!targetFile.getParentFile().exists()) {
                                targetFile.getParentFile().mkdirs();
                            }

                            if (tempFile.exists()) {
                                tempFile.delete();
                            }

                            FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                            byte[] buffer = new byte[4096];
                            long total = 0L;

                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read == -1) {
                                    break;
                                }

                                fileOutputStream.write(buffer, 0, read);
                                total += read;
                                long progress = (100L * total) / (contentLength == 0L ? -1L : contentLength);
                            }

                            try {
                                fileOutputStream.flush();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            HttpUtils.closeStream(fileOutputStream);
                            tempFile.renameTo(targetFile);
                            downloadedFile = targetFile;
                        } else {
                            StringBuilder sb = new StringBuilder();
                            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

                            while (true) {
                                String line = reader.readLine();
                                if (line == null) {
                                    break;
                                }
                                sb.append(line);
                            }
                            responseText = sb.toString();

                            HttpUtils.closeStream(reader);
                        }

                        HttpUtils.closeStream(inputStream);
                    }

                    connection.disconnect();
                } catch (Exception e) {
                    error = e;
                    // On a read failure both results are cleared, so the check below treats the
                    // request as failed.
                    downloadedFile = null;
                    responseText = null;
                }
            }

            if (error != null) {
                error.printStackTrace();
            }

            // Any status outside 2xx, any exception or a missing body deletes a leftover cache
            // file and reports 1030; after a connect failure responseCode is still 0.
            if (responseCode < 200 || responseCode >= 300 || error != null || downloadedFile == null && responseText == null) {
                if (file.exists()) {
                    file.delete();
                }
                reportError(1030, responseCode);
                return;
            }

            List<String> contentTypes;
            String contentType;
            if (headerFields != null && (contentTypes = headerFields.get("Content-Type")) != null && contentTypes.size() > 0) {
                contentType = contentTypes.get(0);
            } else {
                contentType = null;
            }

            // A missing Content-Type counts as audio; for example audio/mpeg and
            // application/octet-stream pass, while application/json and text/html are treated as
            // an error body.
            boolean isAudio = contentType == null || contentType.startsWith("audio/")
                    || contentType.startsWith("application/") && !contentType.equals("application/json");

            // A stop or a newer request changed currentText during the download, so this result is
            // dropped without playing or reporting, and the file stays cached.
            if (!t.equals(this.currentText)) {
                return;
            }

            if (!isAudio) {
                // The body is no audio, so it is not kept as this request's cached speech.
                file.delete();
                reportError(1050, responseCode);
                return;
            }

            path = file.getAbsolutePath();
        }
        else

        {
            path = file.getPath();
        }

        playFile(path);
    }

    /**
     * prepare() below is synchronous and blocks while the file is read. Synchronized with
     * stopPlayback, as workers and the main thread share the player field.
     */
    public final synchronized void playFile(final String path) {
        // Any earlier player is released first, so only one utterance plays at a time.
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        try {
            this.mediaPlayer = new MediaPlayer();
            // On completion, CompletionListener calls stopPlayback(true), which releases this
            // player.
            this.mediaPlayer.setOnCompletionListener(new CompletionListener(this));
            this.mediaPlayer.setDataSource(path);
            this.mediaPlayer.prepare();
            this.mediaPlayer.start();
        } catch (Exception exception) {
            exception.printStackTrace();
            (new File(path)).delete();
            // The file is deleted above, so a file that MediaPlayer cannot prepare is not replayed
            // from the cache later.
            reportError(1050, 0);
            return;
        }
    }

    /**
     * Detaches the listener if one is set, then resets state and releases the player through
     * stopPlayback(false).
     */
    public final void reportError(int errorCode, int httpStatus) {
        if (this.listener != null) {
            TtsEngine.Listener listener = this.listener;
            Objects.requireNonNull(this.listener);
            this.listener = null;
        }
        stopPlayback(false);
    }

    /**
     * Clearing pendingRequest and currentText makes a download still in progress return before
     * playing, and lets the same URL be fetched again.
     */
    public synchronized void stopPlayback(boolean isCompletion) {
        TtsEngine.Listener listener = this.listener;

        this.pendingRequest = null;
        this.currentText = null;
        this.listener = null;

        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }
}
