/*
 * Stand-in for the Baidu speech SDK's com.baidu.speech.EventManagerFactory (the SDK is not served here).
 */
package com.baidu.speech;

import android.content.Context;

public class EventManagerFactory {
    /** A new recognizer for name "asr", each with its own session and listeners; null for any other name. */
    public static EventManager create(Context context, String name) {
        return "asr".equals(name) ? new EventManager() : null;
    }
}
