package h4;

import android.content.Intent;

import com.elvelio.recording.R;
import com.elvelio.recording.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;

import app.listener.IoErrorLogRunnable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import toast.ToastUtils;

/**
 * Reply of WeChat's sns/userinfo. The user's openid, nickname, head image and sex are handed to
 * the login screen that started the authorisation (LoginActivity or WXLoginActivity) as the
 * broadcast "WX_LOGIN_USER_INFO"; that screen sends them to the server's WeChat login. Then
 * WXEntryActivity closes. A reply without an openid or a failed request tells the user instead.
 */
public class UserInfoCallback implements Callback {
    public final WXEntryActivity activity;

    public UserInfoCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        JsonObject user = null;
        try {
            user = new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        if (user == null || !user.has("openid")) {
            activity.runOnUiThread(() -> {
                ToastUtils.show(activity.getString(R.string.errcode_fail));
                activity.finish();
            });
            return;
        }
        Intent intent = new Intent("WX_LOGIN_USER_INFO");
        intent.setPackage(activity.getPackageName());
        intent.putExtra("openid", text(user, "openid"));
        intent.putExtra("nickname", text(user, "nickname"));
        intent.putExtra("headimgurl", text(user, "headimgurl"));
        intent.putExtra("sex", text(user, "sex"));
        activity.sendBroadcast(intent);
        activity.runOnUiThread(activity::finish);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new IoErrorLogRunnable(e, 7));
        activity.runOnUiThread(activity::finish);
    }

    /** A field of the WeChat user as text, "" when WeChat left it out. */
    private static String text(JsonObject user, String name) {
        JsonElement value = user.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
