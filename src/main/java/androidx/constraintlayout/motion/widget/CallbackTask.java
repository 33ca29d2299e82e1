/*
 * Packs a target object, a payload and an integer task type into one Runnable, so that many
 * unrelated callbacks can hand their results back, for example through runOnUiThread, and have
 * them applied later. run() switches on the type, casts the target and payload to the classes that
 * branch expects, and then updates views, stores login data, finishes activities or starts further
 * work. Branch 9 checks the app-info response and posts a new CallbackTask with type 10, so the
 * splash ad setup runs as a second step on the UI thread. Any type without its own case falls to
 * the default branch, which sends the user-info request.
 */
package androidx.constraintlayout.motion.widget;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import toast.ToastUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.activity.AppInfoCallback;
import com.elvelio.recording.activity.LoginActivity;
import com.elvelio.recording.activity.SplashActivity;
import com.elvelio.recording.bean.AppInfoBean;
import com.elvelio.recording.bean.AudioPlayBean;
import com.elvelio.recording.bean.NetResponse;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.bean.WXAccessToken;
import com.elvelio.recording.fragment.AudioEditFragment;
import com.elvelio.recording.utils.AppFlags;
import com.elvelio.recording.utils.TimeFormatUtils;
import com.elvelio.recording.wxapi.WXEntryActivity;

import translation.TranslateResult;

import h4.AccessTokenCallback;
import h4.UserInfoCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import storage.DatabaseHandle;

import com.google.gson.Gson;

import app.listener.WXLoginCallback;
import app.listener.ErrorLogRunnable;
import app.listener.SettingLogoutCallback;
import app.listener.CacheSizeThread;
import app.listener.LoginCallback;
import app.listener.VipListCallback;
import app.listener.QuickLoginCallback;
import app.listener.WechatLoginCallback;
import app.listener.SplashNavigateTask;
import app.listener.SplashAdLoadListener;
import app.listener.VipListCallback2;

import org.json.JSONException;
import org.json.JSONObject;

import config.AppConfig;
import config.Base64Decoder;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.speech.BaseRecognizer;

/**
 * All three fields are final, so a task's branch and its inputs are fixed once it is built.
 */
public final class CallbackTask implements Runnable{

    /**
     * Task type that run() switches on; 1, 2 and 4 to 15 have their own branches, and every other
     * value, including 3, reaches the default access-token branch.
     */
    public final int a;

    /**
     * 要执行的任务的目标对象
     */
    public final Object b_3;

    /**
     * 有效载荷
     */
    public final Object c;

    /**
     * Parameters come in the order target, payload, type; each type must be paired with a target
     * and payload of the classes its branch casts to, or run() throws ClassCastException.
     */
    public CallbackTask(Object target, Object payload, int taskType) {
        this.a = taskType;
        this.b_3 = target;
        this.c = payload;
    }

    @Override
    public final void run() {
        // Every case ends in return, so no branch falls through into the next.
        switch (this.a) {
            // Forwards a partial recognition string to the recognizer target.
            case 1:
                ((BaseRecognizer) this.b_3).reportPartial((String) this.c);
                return;
            // Forwards a final TranslateResult to the same recognizer target as type 1.
            case 2:
                ((BaseRecognizer) this.b_3).reportResult((TranslateResult) this.c);
                return;
            case 4:
                LoginCallback loginCallback = ((LoginCallback) this.b_3);
                String encodedLoginResponse = (String)this.c;
                Objects.requireNonNull(loginCallback);
                // The payload goes through Base64Decoder before it is read as JSON; a null or
                // empty result ends the task without touching the screen.
                byte[] loginBytes = Base64Decoder.decode(encodedLoginResponse);
                if (loginBytes != null && loginBytes.length > 0) {
                    String loginJson = new String(loginBytes);
                    // statusCode stays 0 when the JSON cannot be parsed or lacks the key, so a
                    // malformed reply behaves like any non-success code and nothing happens.
                    int statusCode = 0;
                    try {
                        statusCode = new JSONObject(loginJson).getInt("statusCode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (statusCode == 1) {
                        // On status 1 the pending phone is cleared and a new countdown of 60000 ms
                        // ticking every 1000 ms starts, which gives 60 ticks.
                        loginCallback.activity.pendingPhone = "";
                        LoginActivity loginActivity = loginCallback.activity;
                        loginActivity.countDownTimer = loginActivity.new CodeCountDownTimer(60000L, 1000L);
                        loginCallback.activity.countDownTimer.start();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                QuickLoginCallback quickLoginCallback = ((QuickLoginCallback) this.b_3);
                String encodedQuickResponse = (String)this.c;
                Objects.requireNonNull(quickLoginCallback);
                byte[] quickBytes = Base64Decoder.decode(encodedQuickResponse);
                // Same decoding step as type 4, but the decoded JSON is mapped to NetResponse with
                // Gson instead of being read field by field.
                if (quickBytes == null || quickBytes.length <= 0) {
                    return;
                }
                String quickJson = new String(quickBytes);
                if (!TextUtils.isEmpty(quickJson)) {
                    NetResponse quickResponse = new Gson().fromJson(quickJson, NetResponse.class);
                    // Only status 1 with non-null data counts as success: the data object is
                    // turned back into JSON, saved under PREFERENCE_LOGIN_DATA, and the login
                    // screen is closed; any other reply is ignored.
                    if (quickResponse != null && quickResponse.getStatusCode() == 1 && quickResponse.getData() != null) {
                        DatabaseHandle quickHandle = DatabaseHandle.getInstance();
                        String quickLoginData = new Gson().toJson(quickResponse.getData());
                        quickHandle.store.putString("PREFERENCE_LOGIN_DATA", quickLoginData);
                        quickLoginCallback.activity.finish();
                        return;
                    }
                    return;
                }
                return;
            case 6:
                WechatLoginCallback wechatLoginCallback = ((WechatLoginCallback) this.b_3);
                NetResponse wechatResponse = (NetResponse) this.c;
                Objects.requireNonNull(wechatLoginCallback);
                // The payload is already a NetResponse, so no decoding is needed; success saves
                // login data and finishes the activity by the same rule as type 5.
                if (wechatResponse != null && wechatResponse.getStatusCode() == 1 && wechatResponse.getData() != null) {
                    DatabaseHandle wechatHandle = DatabaseHandle.getInstance();
                    String wechatLoginData = new Gson().toJson(wechatResponse.getData());
                    wechatHandle.store.putString("PREFERENCE_LOGIN_DATA", wechatLoginData);
                    wechatLoginCallback.activity.finish();
                }
                Activity wechatActivity = wechatLoginCallback.activity;
                Objects.requireNonNull(wechatActivity);
                wechatActivity.sendBroadcast(new Intent("WX_LOGIN_FAILED"));
                return;
            case 7:
                CacheSizeThread cacheSizeThread = ((CacheSizeThread) this.b_3);
                String totalCacheSize = (String)this.c;
                // Shows the cache-size string as received; this has to run on the UI thread
                // because it sets a view's text.
                cacheSizeThread.activity.binding.tvCacheSize.setText(totalCacheSize);
                return;
            case 8:
                SettingLogoutCallback settingLogoutCallback = ((SettingLogoutCallback) this.b_3);
                Exception exception = (Exception)this.c;
                // Wraps the exception in an ErrorLogRunnable with type 1 and hands it to the
                // activity's UI thread rather than handling it here.
                settingLogoutCallback.activity.runOnUiThread(new ErrorLogRunnable(exception, 1));
                return;
            case 9:
                SplashActivity.AppInfoRequestCallback appInfoRequestCallback = ((SplashActivity.AppInfoRequestCallback) this.b_3);
                String encodedAppInfo = (String)this.c;
                Objects.requireNonNull(appInfoRequestCallback);
                // Failures go to SplashNavigateTask with distinct codes: 4 when decoding yields
                // nothing, 2 when the decoded text is empty, 3 when the response is missing,
                // unsuccessful or has no data.
                byte[] appInfoBytes = Base64Decoder.decode(encodedAppInfo);
                if (appInfoBytes == null || appInfoBytes.length <= 0) {
                    appInfoRequestCallback.outer.runOnUiThread(new SplashNavigateTask(appInfoRequestCallback, 4));
                    return;
                }
                String appInfoJson = new String(appInfoBytes);
                if (TextUtils.isEmpty(appInfoJson)) {
                    appInfoRequestCallback.outer.runOnUiThread(new SplashNavigateTask(appInfoRequestCallback, 2));
                    return;
                }

                // AppInfoCallback supplies the generic Type so that Gson builds the data field as
                // AppInfoBean, which type 10 later casts to.
                NetResponse netResponse = new Gson().fromJson(appInfoJson, new AppInfoCallback(appInfoRequestCallback).getType());
                if (netResponse == null || netResponse.getStatusCode() != 1 || netResponse.getData() == null) {
                    appInfoRequestCallback.outer.runOnUiThread(new SplashNavigateTask(appInfoRequestCallback, 3));
                    return;
                }
                // On success the parsed response is posted to the UI thread as a type 10 task with
                // the same callback, so the ad setup runs there.
                appInfoRequestCallback.outer.runOnUiThread(new CallbackTask(appInfoRequestCallback, netResponse, 10));
                return;
            case 10:
                SplashActivity.AppInfoRequestCallback appInfoRequestCallback2 = ((SplashActivity.AppInfoRequestCallback) this.b_3);
                NetResponse appInfoResponse = (NetResponse)this.c;
                Objects.requireNonNull(appInfoRequestCallback2);
                // Type 9 posts this task only after confirming the data is non-null, which the
                // getUseable call depends on.
                AppInfoBean appInfoBean = (AppInfoBean) appInfoResponse.getData();
                // A useable value of 1 enables the app and loads a splash ad; any other value
                // skips the ad and calls goToMainIfNotFirstLogin.
                if (appInfoBean.getUseable() == 1) {
                    RecordApplication.instance.enabled=true;
                    SplashActivity splashActivity = appInfoRequestCallback2.outer;
                    Objects.requireNonNull(splashActivity);
                    // The ad SDK must have been initialized earlier, as recorded in
                    // AppFlags.sdkInitialized; otherwise this throws a RuntimeException before any
                    // ad is requested.
                    if (!AppFlags.sdkInitialized) {
                        throw new RuntimeException("TTAdSdk is not init, please check.");
                    }
                    splashActivity.adNative = TTAdSdk.getAdManager().createAdNative(splashActivity);
                    // Launch extras can replace the ad code id, when splash_rit is non-empty, and
                    // set isExpress; without an intent both fields keep their current values.
                    Intent intent = splashActivity.getIntent();
                    if (intent != null) {
                        String stringExtra = intent.getStringExtra("splash_rit");
                        if (!TextUtils.isEmpty(stringExtra)) {
                            splashActivity.codeId = stringExtra;
                        }
                        splashActivity.isExpress = intent.getBooleanExtra("is_express", false);
                    }
                    AdSlot adSlot;
                    // Express ads request the display's real pixel size, so a 1080 by 2340 screen
                    // asks for exactly 1080 by 2340; other ads use a fixed 1080 by 1920.
                    if (splashActivity.isExpress) {
                        // 模板广告按屏幕真实尺寸请求
                        Display widthDisplay = splashActivity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics widthMetrics = new DisplayMetrics();
                        widthDisplay.getRealMetrics(widthMetrics);
                        float width = widthMetrics.widthPixels;
                        Display heightDisplay = splashActivity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics heightMetrics = new DisplayMetrics();
                        heightDisplay.getRealMetrics(heightMetrics);
                        float height = heightMetrics.heightPixels;
                        adSlot = new AdSlot.Builder().setCodeId(splashActivity.codeId).setExpressViewAcceptedSize(width, height)
                                .setAdLoadType(TTAdLoadType.LOAD).build();
                    } else {
                        adSlot = new AdSlot.Builder().setCodeId(splashActivity.codeId)
                                .setExpressViewAcceptedSize(1080.0F, 1920.0F).setAdLoadType(TTAdLoadType.LOAD)
                                .build();
                    }
                    // The load result goes to a SplashAdLoadListener built around the same
                    // activity.
                    splashActivity.adNative.loadSplashAd(adSlot, new SplashAdLoadListener(splashActivity), 3000);
                    return;
                }
                SplashActivity splashActivity2 = appInfoRequestCallback2.outer;
                splashActivity2.goToMainIfNotFirstLogin();
                return;
            case 11:
                // Replaces the activity's VIP list with the payload, refreshes the adapter and
                // stores the first entry's id in emptyText, which needs the payload to hold at
                // least one entry.
                VipListCallback vipListCallback = ((VipListCallback) this.b_3);
                List list = (List)this.c;
                vipListCallback.activity.vipTypes.clear();
                vipListCallback.activity.vipTypes.addAll(list);
                vipListCallback.activity.vipAdapter.setList(vipListCallback.activity.vipTypes);
                vipListCallback.activity.emptyText = vipListCallback.activity.vipTypes.get(0).getId();
                return;
            case 12:
                // Same steps as type 11, for the activity reached through VipListCallback2.
                VipListCallback2 vipListCallback2 = ((VipListCallback2) this.b_3);
                List list2 = (List)this.c;
                vipListCallback2.activity.vipTypes.clear();
                vipListCallback2.activity.vipTypes.addAll(list2);
                vipListCallback2.activity.vipAdapter.setList(vipListCallback2.activity.vipTypes);
                vipListCallback2.activity.emptyText = vipListCallback2.activity.vipTypes.get(0).getId();
                return;
            case 13:
                WXLoginCallback wXLoginCallback = ((WXLoginCallback) this.b_3);
                NetResponse wxResponse = (NetResponse)this.c;
                Objects.requireNonNull(wXLoginCallback);
                // The success rule and storage match type 6; dismissLoading then runs on every
                // path, so the loading indicator is hidden whether or not login succeeded.
                if (wxResponse != null && wxResponse.getStatusCode() == 1 && wxResponse.getData() != null) {
                    DatabaseHandle wxHandle = DatabaseHandle.getInstance();
                    String wxLoginData = new Gson().toJson(wxResponse.getData());
                    wxHandle.store.putString("PREFERENCE_LOGIN_DATA", wxLoginData);
                    wXLoginCallback.activity.finish();
                }
                wXLoginCallback.activity.dismissLoading();
                return;
            case 14:
                WXLoginCallback wXLoginCallback2 = ((WXLoginCallback) this.b_3);
                // For a network IOException the exception message is shown as a toast, and loading
                // is dismissed.
                IOException iOException = (IOException)this.c;
                Objects.requireNonNull(wXLoginCallback2);
                ToastUtils.show(iOException.getMessage());
                wXLoginCallback2.activity.dismissLoading();
                return;
            case 15:
                AudioEditFragment audioEditFragment = ((AudioEditFragment) this.b_3);
                List<ScriptBean> list3 = (List<ScriptBean>)this.c;
                Objects.requireNonNull(audioEditFragment);
                // Converts each ScriptBean into an AudioPlayBean and appends it to allAudios
                // without clearing the list first, so existing entries stay ahead of the new ones.
                for (ScriptBean scriptBean : list3) {
                    // An empty or null time becomes "0" so Long.valueOf always receives text; a
                    // non-numeric time would throw NumberFormatException. Each item starts with
                    // false and 00:00:00 as its initial values.
                    audioEditFragment.allAudios.add(new AudioPlayBean(
                            scriptBean.getTitle(),
                            TimeFormatUtils.format(
                                Long.valueOf(TextUtils.isEmpty(scriptBean.getTime())?"0":scriptBean.getTime())),
                            scriptBean.getDuration(),
                            scriptBean.getPath(),
                            false
                            ,"00:00:00",
                            scriptBean.getDurations()
                    ));
                }
                // The adapter receives the same list object, so it shows every accumulated item.
                audioEditFragment.adapter.setNewInstance(audioEditFragment.allAudios);
                return;
            default:
                // Reached for type 3 and for every type without a case, so the payload must be a
                // WXAccessToken.
                AccessTokenCallback accessTokenCallback = ((AccessTokenCallback) this.b_3);
                WXAccessToken wXSecond = (WXAccessToken)this.c;

                WXEntryActivity wxEntryActivity = accessTokenCallback.activity;
                String accessToken = wXSecond.getAccess_token();
                String openId = wXSecond.getOpenid();
                Objects.requireNonNull(wxEntryActivity);

                // A new OkHttpClient is created for each call; the access token and open id are
                // sent as form fields in a POST to the user-info path under AppConfig.WX_API_URL.
                OkHttpClient httpClient = new OkHttpClient();
                FormBody formBody = new FormBody.Builder().add("access_token", accessToken).add("openid", openId).build();
                Request.Builder builder = new Request.Builder();
                builder.url(AppConfig.WX_API_URL + "/sns/userinfo");
                builder.method("POST",formBody);
                Request request = builder.build();

                // enqueue returns at once and runs the request in the background; UserInfoCallback
                // handles the reply for this activity.
                httpClient.newCall(request).enqueue(new UserInfoCallback(wxEntryActivity));
                return;
        }
    }
}
