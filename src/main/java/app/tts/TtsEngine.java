/*
 * Base type for speech engines: it holds a context and the RecognizerConfig whose appId and
 * secretKey subclasses use, and subclasses implement synthesize and stop.
 */
package app.tts;

import android.content.Context;

import callback.TtsCallback;

import app.speech.RecognizerConfig;

import translation.TranslateResult;

public abstract class TtsEngine {

    public interface Listener {
    }

    public Context context;

    public RecognizerConfig request;

    public TtsEngine(Context context) {

        this.context = context;
    }

    public abstract int synthesize(TranslateResult result, TtsCallback callback);

    public abstract void stop(boolean isCompletion);
}
