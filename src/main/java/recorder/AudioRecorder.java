package recorder;

import android.media.AudioRecord;

import com.elvelio.recording.activity.RecordActivity;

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

        /**
         * The level of each buffer read, in dB above -100 dBFS (the waveform takes 31 to 90); on the
         * recording thread. The record screen's callback adds it to its waveform.
         */
        default void onAmplitude(int level) {
            if (this instanceof RecordActivityCallback) {
                RecordActivity activity = ((RecordActivityCallback) this).activity;
                activity.runOnUiThread(() -> activity.binding.mWvRecording.addAmplitude(level));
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
                if (owner != null && read > 1) {
                    owner.onAmplitude(level(buffer, read));
                }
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

    /** The RMS of the little-endian 16-bit samples, as dB full scale plus 100. */
    static int level(byte[] pcm, int length) {
        double sum = 0;
        int samples = length / 2;
        for (int i = 0; i < samples; i++) {
            short sample = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
            sum += (double) sample * sample;
        }
        double rms = Math.sqrt(sum / samples);
        return rms < 1 ? 0 : (int) (20 * Math.log10(rms / 32768) + 100);
    }
}
