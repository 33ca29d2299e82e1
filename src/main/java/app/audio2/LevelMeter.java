package app.audio2;

/**
 * The level of a chunk of 16-bit little-endian mono PCM, in dB of its mean power (about 87 for a
 * full-scale sine, 0 for silence). The waveform shows it as the amplitude of the chunk.
 */
public class LevelMeter {
    private static final LevelMeter instance = new LevelMeter();

    public static LevelMeter getInstance() {
        return instance;
    }

    /** The level of the first bufferSize bytes of pcm (all of it when it is shorter). */
    public int process(byte[] pcm, int bufferSize) {
        int samples = Math.min(pcm.length, bufferSize) / 2;
        if (samples == 0) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < samples; i++) {
            short sample = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
            sum += sample * sample;
        }
        double mean = sum / samples;
        return mean < 1 ? 0 : (int) (10 * Math.log10(mean));
    }
}
