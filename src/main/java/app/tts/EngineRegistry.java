package app.tts;

import android.content.Context;
import android.text.TextUtils;

import app.speech.RecognizerConfig;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 接口注册表
 */

public class EngineRegistry {
    /**
     * Keyed by appId.
     */
    public static Map<String, TtsEngine> engines = new HashMap<>();

    /**
     * Returns null when the config has no appId. The returned engine's request is set to this
     * config on every call.
     */
    public static TtsEngine getEngine(Context context, RecognizerConfig config) {
        if (TextUtils.isEmpty(config.appId)) {
            return null;
        }

        TtsEngine engine = engines.get(config.appId);

        if (engine == null) {
            // Kept for the app's life, so it holds the application context, not a screen's.
            engine = new RemoteTtsEngine(context.getApplicationContext());
            engines.put(config.appId, engine);
        }

        engine.request = config;
        return engine;
    }
}
