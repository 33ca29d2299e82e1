/*
 * Stand-in for the Baidu speech SDK's com.baidu.speech.EventListener (the SDK is not served here).
 */
package com.baidu.speech;

public interface EventListener {
    /** Called on the main thread; see EventManager for the names and the params JSON. */
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
