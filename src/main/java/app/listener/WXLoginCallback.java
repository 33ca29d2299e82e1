package app.listener;

import android.text.TextUtils;

import com.elvelio.recording.activity.WXLoginActivity;
import com.elvelio.recording.bean.NetResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import config.Base64Decoder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reply of the server's WeChat login sent from WXLoginActivity. The body is Base64 of the JSON
 * envelope; the parsed reply goes to CallbackTask case 13 (stores the user and closes the screen when
 * statusCode is 1, always ends the loading state), a failed request to case 14. A body that is empty
 * or not the envelope reaches case 13 as null, which only ends the loading state.
 */
public class WXLoginCallback implements Callback {
    public final WXLoginActivity activity;

    public WXLoginCallback(WXLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body().string();
        byte[] bytes = TextUtils.isEmpty(body) ? null : Base64Decoder.decode(body);
        NetResponse netResponse = null;
        if (bytes != null && bytes.length > 0) {
            try {
                netResponse = new Gson().fromJson(new String(bytes), NetResponse.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        activity.runOnUiThread(new androidx.constraintlayout.motion.widget.CallbackTask(this, netResponse, 13));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new androidx.constraintlayout.motion.widget.CallbackTask(this, e, 14));
    }
}
