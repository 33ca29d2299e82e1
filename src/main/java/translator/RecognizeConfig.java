package translator;

/**
 * The speech-translation screen's settings: the microphone format (the SDK records it itself) and
 * whether the text is shown while it is being spoken.
 */
public class RecognizeConfig {
    public final int sampleRate;
    public final int channelCount;
    public boolean partialEnabled;

    public RecognizeConfig(int sampleRate, int channelCount) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }
}
