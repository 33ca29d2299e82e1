package com.elvelio.recording.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.elvelio.recording.R;
import com.elvelio.recording.base.BaseActivity;
import com.elvelio.recording.databinding.ActivitySplashTencentBinding;
import com.elvelio.recording.utils.AppFlags;

import java.io.IOException;

import app.audio.FirstLoginDialog;
import app.listener.AgreementDialogListener;
import app.listener.SplashNavigateTask;
import config.AppConfig;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import permission.PermissionCallback;
import permission.PermissionUtils;
import storage.DatabaseHandle;

/**
 * Launcher screen. On the first start it shows the agreement dialog; once agreed it asks for the
 * phone permission, starts the ad SDK and fetches the app config. The config decides whether a splash
 * ad is shown (androidx.constraintlayout.motion.widget.CallbackTask cases 9 and 10); every way out ends in
 * goToMainIfNotFirstLogin.
 */
public class SplashActivity extends BaseActivity<ActivitySplashTencentBinding> {

    public static final int initialCode = 0;
    public static final int DEFAULT_CODE = 0;

    /** Holds the splash ad view (SplashAdLoadListener). */
    public FrameLayout splashContainer;
    public TTAdNative adNative;
    /** The splash ad slot; the intent extra "splash_rit" overrides it (CallbackTask case 10). */
    public String codeId = "YOUR_CODE_ID";
    /** From the intent extra "is_express": ask for an ad of the real screen size. */
    public boolean isExpress;

    @Override
    public void initView() {
        splashContainer = mBinding.splashContainer;
        // PREFERENCE_FIRST_LOGIN is true until the agreement is accepted (FirstLoginDialog).
        if (DatabaseHandle.getInstance().store.getBoolean("PREFERENCE_FIRST_LOGIN", true)) {
            new FirstLoginDialog(this, R.style.custom_dialog, new AgreementDialogListener(this)).show();
        } else {
            initSdkAndFetchConfig();
        }
    }

    /**
     * Asks for the phone state (the ad SDK reads the device id); the app goes on whether it is
     * granted or not.
     */
    public void requestPhonePermission() {
        PermissionUtils.requestPermissions(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                initSdkAndFetchConfig();
            }

            @Override
            public void onDenied() {
                initSdkAndFetchConfig();
            }
        }, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Starts the ad SDK, then fetches the app config. AppFlags.sdkInitialized must be set before the
     * config reply asks for an ad (CallbackTask case 10); if the SDK fails to start, the app goes to the main
     * screen without asking.
     */
    public void initSdkAndFetchConfig() {
        TTAdConfig adConfig = new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .appName(getString(R.string.app_name))
                .build();
        TTAdSdk.init(this, adConfig, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                AppFlags.sdkInitialized = true;
                Request request = new Request.Builder().url(AppConfig.API_URL + "/appManage/app/config").build();
                new OkHttpClient().newCall(request).enqueue(new AppInfoRequestCallback());
            }

            @Override
            public void fail(int code, String message) {
                goToMainIfNotFirstLogin();
            }
        });
    }

    /**
     * Opens the main screen once the agreement has been accepted. The ad listener and the config
     * reply may both call it; only the first call, while this screen is not finishing, opens it.
     */
    public void goToMainIfNotFirstLogin() {
        if (isFinishing() || DatabaseHandle.getInstance().store.getBoolean("PREFERENCE_FIRST_LOGIN", true)) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * What SplashNavigateTask goes back to: the splash screen that opens the main screen.
     */
    public static class Navigator {
        public final SplashActivity host;

        public Navigator(SplashActivity host) {
            this.host = host;
        }
    }

    /**
     * Reply of the app-config request. The body is handed to CallbackTask case 9, which decodes it and
     * posts either case 10 (the ad) or a SplashNavigateTask; an empty body or a failed request goes
     * straight to the main screen.
     */
    public class AppInfoRequestCallback extends Navigator implements Callback {
        public final SplashActivity outer;

        public AppInfoRequestCallback() {
            super(SplashActivity.this);
            this.outer = SplashActivity.this;
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            String body = response.body().string();
            if (TextUtils.isEmpty(body)) {
                outer.runOnUiThread(new SplashNavigateTask(this, 1));
                return;
            }
            // Case 9 parses here, off the UI thread, and posts its outcome with runOnUiThread.
            new androidx.constraintlayout.motion.widget.CallbackTask(this, body, 9).run();
        }

        @Override
        public void onFailure(Call call, IOException e) {
            outer.runOnUiThread(new SplashNavigateTask(this, 0));
        }
    }
}
