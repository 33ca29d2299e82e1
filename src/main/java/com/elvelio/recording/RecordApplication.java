/*
 * Sets up process-wide services when the app process starts and exposes login-state helpers read
 * from stored preferences. onCreate runs its steps in a fixed order: it publishes the instance and
 * a WeChat API client as statics, configures crash reporting for the main process, sets
 * AppConfig.context, installs a crash guard once, then configures the global ToastUtils. The toast
 * setup fills in the interceptor, strategy and style, picks a toast class from notification
 * permission and API level, and finally attaches a view and gravity. The login helpers share one
 * stored JSON string under "PREFERENCE_LOGIN_DATA" and parse it into a UserBean with Gson.
 */
package com.elvelio.recording;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.multidex.MultiDexApplication;

import toast.Api25Toast;
import toast.DefaultToast;
import toast.NoNotificationToast;
import toast.ToastStrategy;
import toast.ToastUtils;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elvelio.recording.bean.UserBean;

import fallback.DefaultToastInterceptor;

import interceptor.AppToastInterceptor;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import storage.DatabaseHandle;

import com.google.gson.Gson;

import config.AppConfig;

import prefs.PreferenceStore;

import crash.CrashExceptionHandler;
import crash.CrashGuard;
import crash.MainLooperGuard;

import style.ToastStyle;

public class RecordApplication extends MultiDexApplication {
    public static RecordApplication instance;
    public static IWXAPI wxApi;
    public boolean enabled;

    /**
     * Reads and parses the stored JSON on every call, with no caching, and returns null when the
     * stored value is the empty default.
     */
    public UserBean getLoginUser() {
        DatabaseHandle handle = DatabaseHandle.getInstance();
        Context context = AppConfig.context;
        String data = ((PreferenceStore) handle.store).getString("PREFERENCE_LOGIN_DATA", "");
        UserBean loginData = null;
        // The empty default stands for "not logged in"; any other value is parsed, and malformed
        // JSON makes Gson throw.
        if (!"".equals(data)) {
            loginData = new Gson().fromJson(data, UserBean.class);
        }
        return loginData;
    }

    public String getLoginUserId() {
        // getLoginUser runs twice here, so the preference is read and parsed twice; returns ""
        // when logged out.
        return getLoginUser() != null ? getLoginUser().getId() : "";
    }

    public boolean isLoggedIn() {
        //判断用户是否登录
        DatabaseHandle handle = DatabaseHandle.getInstance();
        Context context = AppConfig.context;
        String data = ((PreferenceStore) handle.store).getString("PREFERENCE_LOGIN_DATA", "");
        // Only tests that the stored string is non-empty and never parses it.
        return !"".equals(data);
    }

    public boolean isVipUser() {
        // Like getLoginUserId, this parses twice and gives false when logged out.
        return getLoginUser() == null ? false : getLoginUser().isVip();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, true);
        wxApi.registerApp(AppConfig.wxAppId);

        String packageName = getApplicationContext().getPackageName();
        //从 /proc/<pid>/cmdline 读取当前进程名
        String processName = null;
        BufferedReader reader = null;
        try {
            // The cmdline file holds the process name padded with NUL characters; trim drops them
            // because it removes every character up to U+0020.
            reader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
            processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
        } catch (Throwable e) {
            // Any failure here leaves processName null.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //腾讯Bugly
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // Reports upload only from the main process, whose name equals the package name; a process
        // named "com.elvelio.recording:remote" gives false, and an unreadable name gives true.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // Stays "" if the package info cannot be found.
        String s = "";
        PackageManager manager = getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            // 版本名
            s = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Set before initCrashReport so the first reports already carry the version name.
        CrashReport.setAppVersion(this, s);
        CrashReport.initCrashReport(getApplicationContext(), strategy);

        // Code that reads AppConfig.context before this line sees its earlier value.
        AppConfig.context = this;
        Thread.UncaughtExceptionHandler executor = (thread, e) -> Log.e("CrashGuard", thread.getName(), e);
        // The lock and the installed flag make the guard install once per process. The callback
        // logs the thread name and throwable under the tag "CrashGuard". MainLooperGuard is
        // posted, so it runs on the main thread only after onCreate returns.
        synchronized (CrashGuard.class) {
            if (!CrashGuard.installed) {
                CrashGuard.installed = true;
                CrashGuard.callback = executor;
                new Handler(Looper.getMainLooper()).post(new MainLooperGuard());
                Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(new CrashExceptionHandler());
            }
        }
        //Toast全局弹窗初始化
        ToastUtils.interceptor = new AppToastInterceptor(instance);

        ToastUtils.setStyle(new ToastStyle(instance,0));
        if (ToastUtils.interceptor == null) {
            ToastUtils.interceptor = new DefaultToastInterceptor();
        }
        // The strategy is created only once, and it adopts a toast that already exists.
        if (ToastUtils.strategy == null) {
            ToastStrategy helper = new ToastStrategy();
            ToastUtils.strategy = helper;
            Toast toast = ToastUtils.toast;
            if (toast != null) {
                helper.toast = toast;
            }
        }
        if (ToastUtils.style == null) {
            ToastUtils.setStyle(new ToastStyle(instance,1));
        }
        boolean enabled = true;
        // API 24 and later ask NotificationManager directly. Older releases reach the hidden
        // checkOpNoThrow method and OP_POST_NOTIFICATION field through reflection.
        if (Build.VERSION.SDK_INT >= 24) {
            enabled = ((NotificationManager) this.getSystemService(NOTIFICATION_SERVICE)).areNotificationsEnabled();
        } else {
            AppOpsManager appOps = (AppOpsManager) this.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = this.getApplicationInfo();
            String pkg = this.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod =
                    appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                int mode = (int) checkOpNoThrowMethod
                    .invoke(appOps, (Integer) appOpsClass.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class),
                        uid, pkg);
                // Only MODE_ALLOWED counts as enabled; any other mode disables notifications.
                enabled = mode == AppOpsManager.MODE_ALLOWED;
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException
                | InvocationTargetException | IllegalAccessException | RuntimeException e) {
                //反射失败时视为通知已开启
            }
        }
        // The choice has three outcomes: API 25 with notifications gets Api25Toast, other levels
        // with notifications get DefaultToast, and disabled notifications get NoNotificationToast.
        if (enabled) {
            if (Build.VERSION.SDK_INT == 25) {
                ToastUtils.setToast(new Api25Toast(instance));
            } else {
                ToastUtils.setToast(new DefaultToast(instance));
            }
        } else {
            ToastUtils.setToast(new NoNotificationToast(instance));
        }
        View view = ToastUtils.createView(getApplicationContext());
        ToastUtils.checkInit();
        // A view built from any other context throws here and aborts app startup.
        if (!(view.getContext() instanceof Application)) {
            throw new IllegalArgumentException("The view must be initialized using the context of the application");
        }
        Toast toast = ToastUtils.toast;
        if (toast != null) {
            // Any toast on screen is cancelled before its view is replaced.
            toast.cancel();
            ToastUtils.toast.setView(view);
        }
        int gravity = ToastUtils.style.getGravity();
        int yOffset = ToastUtils.style.getYOffset();
        ToastUtils.checkInit();
        // This resolves relative gravity against the layout direction, so START becomes RIGHT in a
        // right-to-left locale; the x offset is always 0.
        int i = Gravity.getAbsoluteGravity(gravity,
                ToastUtils.toast.getView().getResources().getConfiguration().getLayoutDirection());
        ToastUtils.toast.setGravity(i, 0, yOffset);

    }
}
