package auth;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;

/**
 * The ticket that NativeNui's initialize and tts_initialize take: the app key, the NLS access
 * token and the device id. Callers add the gateway url, the workspace and the rest.
 */
public class TokenFactory {
    /** A placeholder: the real token is not part of the source. */
    public static final String TOKEN = "YOUR_NLS_TOKEN";

    public static JSONObject createTicket(String appKey) {
        JSONObject ticket = new JSONObject();
        ticket.put("app_key", appKey);
        ticket.put("token", TOKEN);
        ticket.put("device_id", Build.SERIAL);
        return ticket;
    }
}
