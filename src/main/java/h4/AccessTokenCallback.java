package h4;

import com.elvelio.recording.R;
import com.elvelio.recording.bean.WXAccessToken;
import com.elvelio.recording.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import app.listener.IoErrorLogRunnable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import toast.ToastUtils;

/**
 * Reply of WeChat's sns/oauth2/access_token, asked by WXEntryActivity with the authorisation code.
 * The access token and openid (WXAccessToken) go on to the user-info request (the default branch of
 * CallbackTask, answered by UserInfoCallback). A reply without them (WeChat's errcode reply) or a failed
 * request tells the user and closes WXEntryActivity.
 */
public class AccessTokenCallback implements Callback {
    public final WXEntryActivity activity;

    public AccessTokenCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        WXAccessToken wxSecond = null;
        try {
            wxSecond = new Gson().fromJson(response.body().string(), WXAccessToken.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (wxSecond == null || wxSecond.getAccess_token() == null || wxSecond.getOpenid() == null) {
            activity.runOnUiThread(() -> {
                ToastUtils.show(activity.getString(R.string.errcode_fail));
                activity.finish();
            });
            return;
        }
        // Any code from 16 up is the default branch: it only enqueues the user-info request.
        new androidx.constraintlayout.motion.widget.CallbackTask(this, wxSecond, 16).run();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new IoErrorLogRunnable(e, 7));
        activity.runOnUiThread(activity::finish);
    }
}
