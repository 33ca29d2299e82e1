/*
 * Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTSplashAd (the SDK is not served
 * here): a loaded splash ad. This stand-in never loads one; the type is here for the app's listener.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    View getSplashView();

    /** 4: the ad offers an app download. */
    int getInteractionType();

    void setSplashInteractionListener(AdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
