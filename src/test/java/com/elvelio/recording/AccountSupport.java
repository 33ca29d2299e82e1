package com.elvelio.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import config.AppConfig;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import storage.DatabaseHandle;
import stub.StandInServer;

/** What the account job tests share: following a screen to the next one, the stored user. */
final class AccountSupport {
    private AccountSupport() {
    }

    /** The activity that FROM started last, which must be of class TO, started with its intent. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", next);
        assertEquals(to.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(to, next).setup();
    }

    /**
     * Waits for the app's HTTP calls to end, then runs what they posted to the main looper: for a
     * reply that changes nothing visible (a refused login). OkHttp names the thread that runs a call
     * (and its callback) "OkHttp " + the URL until the call is done; a call just enqueued has its
     * thread within the first few milliseconds.
     */
    static void settle() {
        long start = System.currentTimeMillis();
        TestSupport.waitFor("a moment", () -> System.currentTimeMillis() - start > 300);
        TestSupport.waitFor("the app's HTTP calls", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getName().startsWith("OkHttp http")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast, once the main looper has shown it. */
    static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The user JSON the app keeps under PREFERENCE_LOGIN_DATA, or null when logged out. */
    static JsonObject storedUser() {
        String data = DatabaseHandle.getInstance().store.getString("PREFERENCE_LOGIN_DATA", "");
        return data.isEmpty() ? null : new Gson().fromJson(data, JsonObject.class);
    }

    /**
     * Logs a phone user in on the stand-in server as the SMS login does (code asked, then sent back)
     * and stores the user the server returns, token and all, as the app stores it.
     */
    static void logIn(String phone) throws IOException {
        post("/appManage/app/sms/send", new FormBody.Builder().add("phone", phone).build());
        String code = StandInServer.shared().lastSmsCode(phone);
        JsonObject reply = post("/appManage/app/login/phone",
                new FormBody.Builder().add("phone", phone).add("code", code).build());
        assertEquals(1, reply.get("statusCode").getAsInt());
        DatabaseHandle.getInstance().store.putString("PREFERENCE_LOGIN_DATA", reply.get("data").toString());
    }

    /** A backend call: the decoded envelope of the reply. */
    static JsonObject post(String path, FormBody body) throws IOException {
        Request request = new Request.Builder().url(AppConfig.API_URL + path).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String json = new String(Base64.getDecoder().decode(response.body().string().trim()), StandardCharsets.UTF_8);
            return new Gson().fromJson(json, JsonObject.class);
        }
    }

    /** Stores a user as a login would (the JSON of the server's UserBean with its token). */
    static void storeUser(String account, String token, boolean vip) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("account", account);
        user.put("id", "1");
        user.put("isVip", vip ? 1 : 0);
        user.put("loginType", 1);
        user.put("nickname", "用户" + account.substring(account.length() - 4));
        user.put("status", 1);
        user.put("vipEndTime", "");
        user.put("token", token);
        DatabaseHandle.getInstance().store.putString("PREFERENCE_LOGIN_DATA", new Gson().toJson(user));
    }
}
