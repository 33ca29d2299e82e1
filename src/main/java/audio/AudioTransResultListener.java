package audio;

import translation.TranslateResult;

/**
 * Receives what a recognizer of the speech-translation screen reports, on the main thread.
 */
public interface AudioTransResultListener {
    /**
     * @param kind 1 for a partial text, 0 for a final result or an error (errorCode != 0)
     */
    void onAudioResult(int kind, TranslateResult result);
}
