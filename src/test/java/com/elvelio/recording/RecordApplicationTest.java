/*
 * Checks what the application object sets up at start, and how login and VIP state come from the
 * login JSON stored in preferences. Each check reads the state again after a store, so the app
 * gets the user from storage on every call rather than caching it.
 */
package com.elvelio.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import storage.DatabaseHandle;
import toast.DefaultToast;
import toast.ToastUtils;

@RunWith(AppTestRunner.class)
public class RecordApplicationTest {

    @Test
    public void startsWithGlobalToastAndWechatApi() {
        RecordApplication app = (RecordApplication) RuntimeEnvironment.getApplication();
        // The application publishes itself and the WeChat API object in static fields during
        // start.
        assertSame(app, RecordApplication.instance);
        assertTrue(RecordApplication.wxApi != null);
        assertTrue(ToastUtils.toast instanceof DefaultToast);

        ToastUtils.show("已保存");
        // An empty message is dropped: only one toast is counted below.
        ToastUtils.show("");
        // Toasts are posted to the main looper, so they appear only after it runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginStateFollowsTheStoredUser() {
        RecordApplication app = (RecordApplication) RuntimeEnvironment.getApplication();
        // With nothing stored, the user is logged out and the id getter gives "" rather than null.
        assertFalse(app.isLoggedIn());
        assertNull(app.getLoginUser());
        assertEquals("", app.getLoginUserId());
        assertFalse(app.isVipUser());

        store("{\"id\":\"7\",\"account\":\"13800000000\",\"isVip\":2}");
        assertTrue(app.isLoggedIn());
        assertEquals("7", app.getLoginUserId());
        assertTrue(app.isVipUser());
        // isVip values 1 and 2 count as VIP; 0 and 3 do not.
        store("{\"id\":\"7\",\"isVip\":1}");
        assertTrue(app.isVipUser());
        store("{\"id\":\"7\",\"isVip\":0}");
        assertFalse(app.isVipUser());
        store("{\"id\":\"7\",\"isVip\":3}");
        assertFalse(app.isVipUser());
    }

    private static void store(String json) {
        // This writes under the preference key the app reads the login user from.
        DatabaseHandle.getInstance().store.putString("PREFERENCE_LOGIN_DATA", json);
    }
}
