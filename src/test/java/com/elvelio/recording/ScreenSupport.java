package com.elvelio.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.elvelio.recording.activity.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import config.Base64Decoder;
import stub.StandInServer;
import storage.DatabaseHandle;

/** What the screen tests share: starting the main screen, following a tap to the screen it opens, logging in. */
final class ScreenSupport {
    private ScreenSupport() {
    }

    /** The main screen as SplashActivity starts it. */
    static MainActivity startMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Forgets the screens started so far. */
    static void forgetStarted() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null) {
            // drained
        }
    }

    /** The intent the tap started: it must be the only one, for the given screen. */
    static Intent started(Class<? extends Activity> screen, Runnable tap) {
        forgetStarted();
        tap.run();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent next = app.getNextStartedActivity();
        assertNotNull("nothing started for " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(null, app.getNextStartedActivity());
        return next;
    }

    /** Follows the tap to the screen it starts and brings that screen up from the tap's intent. */
    static <T extends Activity> T opens(Class<T> screen, Runnable tap) {
        T opened = Robolectric.buildActivity(screen, started(screen, tap)).setup().get();
        assertFalse(screen.getSimpleName() + " closed at once", opened.isFinishing());
        return opened;
    }

    /**
     * Logs a phone user in on the stand-in server (SMS code, then the phone login) and stores the
     * reply's user, as QuickLoginCallback does. VIP is the server's word (setVip before this call).
     */
    static void logIn(String phone) {
        String base = StandInServer.shared().baseUrl() + "/appManage/app/";
        post(base + "sms/send", "phone=" + phone);
        String code = StandInServer.shared().lastSmsCode(phone);
        JsonObject reply = JsonParser.parseString(Base64Decoder.decodeToString(
                post(base + "login/phone", "phone=" + phone + "&code=" + code))).getAsJsonObject();
        assertEquals(1, reply.get("statusCode").getAsInt());
        DatabaseHandle.getInstance().store.putString("PREFERENCE_LOGIN_DATA", reply.get("data").toString());
        assertTrue(RecordApplication.instance.isLoggedIn());
    }

    /** GET of a page of the stand-in server: its body, or fails on any status but 200. */
    static String fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            assertEquals(url, 200, connection.getResponseCode());
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(url, e);
        }
    }

    private static String post(String url, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(url, e);
        }
    }
}
