/*
 * Stand-in for the Pangle (bytedance) ad SDK's com.bytedance.sdk.openadsdk.TTAdSdk (the SDK is not
 * served here). There are no ads: init succeeds, and every splash-ad load reports onError, so the app
 * goes on without an ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    /** The code that every ad load reports to onError, with NO_AD_MESSAGE. */
    public static final int NO_AD = 20001;
    public static final String NO_AD_MESSAGE = "no ad to show (stand-in)";

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    private static final TTAdManager MANAGER = context -> (adSlot, listener, timeoutMillis) ->
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));

    /** callback.success() follows on the main thread. */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback::success);
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
