package asr;

import android.content.Context;
import android.os.Handler;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

import org.json.JSONObject;

import java.util.Map;

/**
 * A Baidu "asr" session of its own. When the engine is done (asr.exit) it sends the owner's
 * handler message 100 with itself as obj, and the owner calls release. The screen shows the text
 * through its own event manager.
 */
public class Recognizer implements EventListener {
    private final EventManager eventManager;
    private final Handler handler;

    /**
     * @param offline the SDK's offline engine; callers pass false, and the online one is all
     *                there is
     */
    public Recognizer(Context context, Handler handler, boolean offline) {
        this.handler = handler;
        eventManager = EventManagerFactory.create(context, "asr");
        eventManager.registerListener(this);
    }

    public void start(Map<String, Object> params) {
        eventManager.send("asr.start", new JSONObject(params).toString(), null, 0, 0);
    }

    public synchronized void release() {
        eventManager.send("asr.cancel", "{}", null, 0, 0);
        eventManager.unregisterListener(this);
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        if ("asr.exit".equals(name)) {
            handler.obtainMessage(100, this).sendToTarget();
        }
    }
}
