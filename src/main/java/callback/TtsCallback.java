package callback;

import app.tts.TtsEngine;

/**
 * What a caller of TtsEngine.synthesize hands to the engine's player as its listener.
 */
public interface TtsCallback extends TtsEngine.Listener {
}
