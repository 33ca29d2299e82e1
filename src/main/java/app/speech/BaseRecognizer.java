/*
 * Common base for recognizers: subclasses implement start and stop and report outcomes through
 * reportError, reportResult and reportPartial, each of which reruns on the main thread before
 * invoking the callback. A final result is also written to the recognition_result table. When TTS
 * is enabled and the target language supports it, the result is also synthesized by an engine from
 * EngineRegistry. The speaking flag records that a session produced a result or an error, and
 * pendingResult holds the result handed to TTS.
 */
package app.speech;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.listener.AudioTransResultCallback;
import app.tts.EngineRegistry;
import app.tts.TtsEngine;

import androidx.constraintlayout.motion.widget.CallbackTask;

import repository.RecognitionRepository;
import common.TranslateUtils;
import database.DatabaseHandle;
import translation.Language;
import translation.TranslateResult;
import audio.AudioTransResultListener;

import java.util.Set;
import java.util.UUID;

public abstract class BaseRecognizer {
    public Context context;
    /**
     * The callback must also implement AudioTransResultCallback, because every report casts it to
     * that type.
     */
    public AudioTransResultListener callback;
    /**
     * Must be set before start or reportResult, which read it without a null check.
     */
    public RecognizerConfig config;
    public TtsEngine ttsEngine;
    public boolean speaking;
    /**
     * Last successful result; every error clears it.
     */
    public TranslateResult pendingResult;

    public void setCallback(AudioTransResultListener callback) {
        this.callback = callback;
    }

    public BaseRecognizer(Context context) {
        this.context = context;
    }

    public abstract void start(String fromLang, String toLang);

    public abstract void stop();

    public final void reportError(final int errorCode, final String errorMsg) {
        // State is updated before the thread check, so speaking is set at once even when the
        // callback is posted to the main thread.
        speaking = true;
        pendingResult = null;
        if (TranslateUtils.isMainThread()) {
            AudioTransResultListener callback = this.callback;
            if (callback != null){
                String uuid = UUID.randomUUID().toString();
                TranslateResult result = new TranslateResult();
                result.errorCode = errorCode;
                result.errorMsg = errorMsg;
                result.from = null;
                result.to = null;
                result.srcText = null;
                result.dstText = null;
                // Error results carry only the code, the message and a fresh random uuid; kind 0
                // marks a final outcome, as in reportResult.
                result.uuid = uuid;
                ((AudioTransResultCallback) callback).onAudioResult(0, result);
            }
        } else {
            TranslateUtils.postToMain(() -> reportError(errorCode, errorMsg));
        }

    }

    public final void reportResult(final TranslateResult result) {
        speaking = true;
        pendingResult = result;
        // report the result first
        if (TranslateUtils.isMainThread()) {
            if (callback != null) {
                TranslateResult callbackResult = result.copy();
                // The row is written only when a callback is set and both the database handle and
                // its database are non-null; the row is keyed by the result's uuid.
                DatabaseHandle handle = RecognitionRepository.getDatabase(context);
                if (handle != null) {
                    SQLiteDatabase db = (SQLiteDatabase)handle.database;
                    if (db != null) {
                        String uuid = callbackResult.uuid;
                        int errorCode = callbackResult.errorCode;
                        String errorMsg = callbackResult.errorMsg;
                        String from = callbackResult.from;
                        String to = callbackResult.to;
                        String srcText = callbackResult.srcText;
                        String dstText = callbackResult.dstText;
                        ContentValues values = new ContentValues();
                        values.put("_id", uuid);
                        values.put("error_code", errorCode);
                        values.put("error_msg", errorMsg);
                        values.put("lang_from", from);
                        values.put("lang_to", to);
                        values.put("asr_result", srcText);
                        values.put("trans_result", dstText);
                        db.insert("recognition_result",null,values);
                    }
                }
                ((AudioTransResultCallback) callback).onAudioResult(0, callbackResult);
            }
            // Synthesis runs after the callback and only for successful results whose target
            // language passes Language.isTtsAvailable. The engine is fetched once and cached, and
            // config is reattached on every call.
            if (config.ttsEnabled) {
                if (pendingResult != null && pendingResult.errorCode == 0 && Language.isTtsAvailable(pendingResult.to)) {
                    if (ttsEngine == null) {
                        ttsEngine = EngineRegistry.getEngine(context, config);
                    }
                    if (ttsEngine != null) {
                        ttsEngine.request = config;
                        ttsEngine.synthesize(pendingResult, null);
                    }
                }
            }
        } else {
            // Off the main thread, the work goes to a CallbackTask built with this recognizer, the
            // result and code 2.
            TranslateUtils.postToMain(new CallbackTask(this, result, 2));
        }
    }

    public final void reportPartial(final String srcText) {
        // The callback is checked before the thread hop, so partials are dropped when no callback
        // is set. Partials never change speaking or pendingResult, and they are delivered with
        // kind 1.
        if (callback != null) {
            if (TranslateUtils.isMainThread()) {
                String uuid = UUID.randomUUID().toString();
                TranslateResult result = new TranslateResult();
                result.errorCode = 0;
                result.errorMsg = null;
                result.from = null;
                result.to = null;
                result.srcText = srcText;
                result.dstText = null;
                result.uuid = uuid;
                ((AudioTransResultCallback) callback).onAudioResult(1, result);
            } else {
                TranslateUtils.postToMain(new CallbackTask(this, srcText, 1));
            }
        }
    }

    /**
     * Stops every engine registered in EngineRegistry, not only this recognizer's ttsEngine.
     */
    public final void stopAll() {
        // stop every registered tts engine
        Set<String> lang = EngineRegistry.engines.keySet();
        for (String key : lang) {
            TtsEngine engine = EngineRegistry.engines.get(key);
            if (engine != null) {
                engine.stop(false);
            }
        }
    }


}
