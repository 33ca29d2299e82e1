/*
 * Checks the login state returned by the server and maps it to a WxLoginResultTask code. Code 1
 * stores the user as JSON under PREFERENCE_LOGIN_DATA, 2 empties that entry, 3 covers any other
 * reply, 4 a parse or storage exception, and 0 a transport failure. The task then closes the
 * activity, opening WXLoginActivity for every code except 1.
 */
package app.listener;


import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elvelio.recording.activity.VipOldActivity;
import com.elvelio.recording.bean.NetResponse;
import com.elvelio.recording.bean.UserBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import config.Base64Decoder;
import prefs.PreferenceStore;
import storage.DatabaseHandle;

/**
 * Handles the login status reply. The body is decoded with Base64Decoder.decodeToString before it is
 * parsed as NetResponse<UserBean>. Every outcome reaches the UI through runOnUiThread.
 */
public class WxLoginCallback implements Callback {
    public final VipOldActivity activity;

    public WxLoginCallback(VipOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = Base64Decoder.decodeToString(response.body().string());

        try {
            Gson gson = new Gson();
            NetResponse<UserBean> loginResponse = (NetResponse) gson.fromJson(body, (new TypeToken<NetResponse<UserBean>>() {
            }).getType());
            // Code 1 needs a parsed reply with isSuccess and statusCode 1; the user data is turned
            // back into JSON with Gson before it is stored.
            if (loginResponse != null && loginResponse.isSuccess() && loginResponse.getStatusCode() == 1) {
                DatabaseHandle handle = DatabaseHandle.getInstance();
                String userJson = (new Gson()).toJson(loginResponse.getData());
                // The store field is cast to PreferenceStore; any other type throws
                // ClassCastException, which the catch turns into code 4.
                PreferenceStore storage = (PreferenceStore) handle.store;
                storage.putString("PREFERENCE_LOGIN_DATA", userJson);
                activity.runOnUiThread(new WxLoginResultTask(this, 1));
            } else if (loginResponse != null && loginResponse.getStatusCode() == 2) {
                DatabaseHandle handle = DatabaseHandle.getInstance();
                PreferenceStore storage = (PreferenceStore) handle.store;
                storage.putString("PREFERENCE_LOGIN_DATA", "");
                activity.runOnUiThread(new WxLoginResultTask(this, 2));
            } else {
                activity.runOnUiThread(new WxLoginResultTask(this, 3));
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(new WxLoginResultTask(this, 4));
        }

    }

    @Override
    public void onFailure(Call call, IOException exception) {
        // Transport failures use code 0, which also sends the user to WXLoginActivity.
        activity.runOnUiThread(new WxLoginResultTask(this, 0));
    }
}
