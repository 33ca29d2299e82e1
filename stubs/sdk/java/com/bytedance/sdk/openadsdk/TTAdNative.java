/*
 * Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTAdNative (the SDK is not served here).
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {
    /** There is no ad: listener.onError(TTAdSdk.NO_AD, ...) follows on the main thread. */
    void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeoutMillis);

    interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
