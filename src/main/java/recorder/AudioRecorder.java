package recorder;

import android.media.AudioRecord;

import app.listener.RecordActivityCallback;
import app.listener.RecordTimeUpdater;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records 16-bit PCM from {@link #audioRecord} into {@link #outputFile}, on the thread that runs
 * it. It starts the record and writes while the record is recording; a stopped record is a pause
 * (the screen starts it again), a released one ends the run. Each run writes its file anew.
 */
public class AudioRecorder implements Runnable {
    public static final AudioRecorder instance = new AudioRecorder();

    public AudioRecord audioRecord;
    public Callback callback;
    public File outputFile;

    public interface Callback {
        /**
         * The length recorded so far, each time it reaches a whole second; on the recording
         * thread. The record screen's callback shows it.
         */
        default void onRecordTime(double seconds) {
            if (this instanceof RecordActivityCallback) {
                RecordActivityCallback owner = (RecordActivityCallback) this;
                owner.activity.runOnUiThread(new RecordTimeUpdater(owner, seconds));
            }
        }
    }

    @Override
    public void run() {
        AudioRecord record = audioRecord;
        Callback owner = callback;
        int bytesPerSecond = record.getSampleRate() * record.getChannelCount() * 2;
        byte[] buffer = new byte[2560];
        long written = 0;
        try (FileOutputStream out = new FileOutputStream(outputFile)) {
            record.startRecording();
            while (record.getState() == AudioRecord.STATE_INITIALIZED) {
                if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                    Thread.sleep(20);
                    continue;
                }
                int read = record.read(buffer, 0, buffer.length);
                if (read < 0) {
                    break;
                }
                out.write(buffer, 0, read);
                long before = written / bytesPerSecond;
                written += read;
                if (owner != null && written / bytesPerSecond > before) {
                    owner.onRecordTime((double) written / bytesPerSecond);
                }
            }
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
