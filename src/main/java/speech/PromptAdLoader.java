package speech;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * The ad in the "become VIP" prompt (Pangle). load asks for one (it may run off the main thread);
 * its view goes to the callback, the screen puts it into the prompt and calls show. Where the SDK
 * has no ad, the callback gets onError and the prompt shows without one.
 */
public class PromptAdLoader {
    public interface Callback {
        /** The ad is closed: the screen takes it out of the prompt. */
        void onAdClosed(int position, String reason, boolean enforce);

        /** The ad's view, asked for at width × height dp (a height of 0 leaves it to the ad). */
        void onAdLoaded(View view, float width, float height);

        void onError(int code, String message);

        /** No ad came in time. */
        void onTimeout();
    }

    private Callback callback;
    private TTSplashAd ad;

    public void load(Activity activity, String codeId, Callback listener) {
        callback = listener;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float width = metrics.widthPixels / metrics.density;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(width, 0)
                .setAdLoadType(TTAdLoadType.LOAD).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onError(code, message);
                }
            }

            @Override
            public void onTimeout() {
                if (callback != null) {
                    callback.onTimeout();
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd loaded) {
                if (callback != null) {
                    ad = loaded;
                    callback.onAdLoaded(loaded.getSplashView(), width, 0);
                }
            }
        }, 3000);
    }

    /**
     * The ad's view is in the prompt: from now on a skip or the end of its time closes it.
     */
    public void show() {
        if (ad == null) {
            return;
        }
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                // the SDK opens the ad's target itself
            }

            @Override
            public void onAdShow(View view, int type) {
                // counted by the SDK
            }

            @Override
            public void onAdSkip() {
                close("skip");
            }

            @Override
            public void onAdTimeOver() {
                close("time over");
            }
        });
    }

    private void close(String reason) {
        if (callback != null) {
            callback.onAdClosed(0, reason, false);
        }
    }

    public void release() {
        callback = null;
        ad = null;
    }
}
