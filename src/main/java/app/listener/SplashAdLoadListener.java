/*
 * Drives the splash screen's ad from load to dismissal. A loaded ad's view is placed in the
 * activity's splashContainer. Each failure path (load error, timeout, null ad, missing view or
 * container, finishing activity) and the ad's skip and time-over events call
 * goToMainIfNotFirstLogin. For download-type ads, a listener shows toasts about the download, but
 * only once a download has become active.
 */
package app.listener;

import android.view.View;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.elvelio.recording.activity.SplashActivity;

import toast.ToastUtils;

public class SplashAdLoadListener implements TTAdNative.SplashAdListener {

    public final SplashActivity activity;

    public SplashAdLoadListener(SplashActivity activity) {
        this.activity = activity;
    }

    @MainThread
    @Override
    public void onError(int errCode, String msg) {
        activity.goToMainIfNotFirstLogin();
    }

    @MainThread
    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        // A null ad is handled like a load error.
        if (ad == null) {
            activity.goToMainIfNotFirstLogin();
            return;
        }
        //获取SplashView
        View view = ad.getSplashView();
        // The view is added only while the activity is not finishing; removeAllViews first leaves
        // a single ad view in the container.
        if (view != null && activity.splashContainer != null && !activity
                .isFinishing()) {
            activity.splashContainer.removeAllViews();
            //把SplashView 添加到ViewGroup中
            activity.splashContainer.addView(view);
        } else {
            activity.goToMainIfNotFirstLogin();
        }
        // The interaction listener is set even when the view was not shown. Skip and time-over
        // both leave the splash page; clicks and shows do nothing.
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onAdSkip() {
                activity.goToMainIfNotFirstLogin();
            }

            @Override
            public void onAdTimeOver() {
                activity.goToMainIfNotFirstLogin();
            }
        });
        // 4: download-type ad
        if (ad.getInteractionType() == 4) {
            ad.setDownloadListener(new TTAppDownloadListener() {
                // Set by the first active-download event. A pause, failure, finish or install
                // reported before any progress therefore stays silent.
                public boolean hasShow = false;
                @Override
                public void onIdle() {

                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    // Progress events repeat, so the downloading toast is shown only once.
                    if (!hasShow) {
                        ToastUtils.show("下载中...");
                        hasShow = true;
                    }
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    if (hasShow) {
                        ToastUtils.show("下载暂停...");
                    }
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    if (hasShow) {
                        ToastUtils.show("下载失败...");
                    }
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    if (hasShow) {
                        ToastUtils.show("下载完成...");
                    }
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    if (hasShow) {
                        ToastUtils.show("安装完成...");
                    }
                }
            });
        }
    }

    @MainThread
    @Override
    public void onTimeout() {
        activity.goToMainIfNotFirstLogin();
    }
}
