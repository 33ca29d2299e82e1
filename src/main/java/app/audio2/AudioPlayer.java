package app.audio2;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.concurrent.LinkedBlockingQueue;

public class AudioPlayer {

    /**
     * volatile because callers set it and the playback thread reads it.
     */
    public volatile boolean stopRequested = false;
    public boolean running = false;
    /**
     * Unbounded; producers add chunks and the playback loop takes them in order.
     */
    public LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
    public AudioTrack track;
    // 16 kHz mono 16-bit PCM
    public int bufferSize = AudioTrack.getMinBufferSize(16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
    public byte[] currentChunk;
    public PlayerListener listener;
    public volatile PlayerState state;
    public Thread thread;

    public AudioPlayer(PlayerListener newListener) {
        // The buffer is eight times the device minimum. For example, a minimum of 1280 bytes gives
        // 10240 bytes, which is 320 ms at 32000 bytes per second (16000 samples of 2 bytes).
        this.track = new AudioTrack(
                AudioManager.STREAM_MUSIC,
                16000,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                bufferSize * 8,
                AudioTrack.MODE_STREAM);
        this.state = PlayerState.idle;
        // The track plays from construction while the state is idle; the loop writes nothing until
        // play() sets playing.
        this.track.play();
        this.listener = newListener;
    }

    public void pause() {
        this.running = false;
        this.state = PlayerState.pause;
        this.listener.onPause();
        this.track.pause();
    }

    public void play() {
        this.state = PlayerState.playing;
        this.stopRequested = false;
        this.running = true;
        this.track.play();
        this.listener.onPlay();
    }

    /**
     * Setting stopRequested is only a request; the new thread starts once the old loop has taken
     * it and exited, and the request is then cleared so the new loop does not take it too.
     */
    public void start2() {
        // Asks an already running loop to stop before a new one is started.
        if (thread != null && !stopRequested) stopRequested = true;
        if (thread != null) try { thread.join(); } catch (InterruptedException e) { e.printStackTrace(); }
        stopRequested = false;
        thread = new Thread(new PlaybackLoop(this));
        thread.start();
    }

    /**
     * Clears pending chunks and flushes the track. stopRequested is not set, so a running loop
     * stays alive and polls in the idle state.
     */
    public void stop() {
        this.state = PlayerState.idle;
        this.running = false;
        this.queue.clear();
        this.track.flush();
        this.track.pause();
        this.track.stop();
        this.listener.onStart();
    }

    public enum PlayerState {
        idle,
        playing,
        pause
    }

}
