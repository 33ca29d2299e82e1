/*
 * OkHttp callback for the VIP order request. The body is Base64-decoded and parsed as
 * NetResponse<WxPayModel>. A successful reply with statusCode 1 and data passes the payment model
 * to VipOldActivity.sendWxPay. Each failed check posts an ErrorToastTask carrying its own code, 0
 * to 3.
 */
package app.listener;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elvelio.recording.activity.VipOldActivity;
import com.elvelio.recording.bean.NetResponse;
import com.elvelio.recording.bean.WxPayModel;

import java.io.IOException;

import config.Base64Decoder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import toast.ToastUtils;

public class VipOrderCallback implements Callback {
    public final VipOldActivity activity;

    public VipOrderCallback(VipOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // OkHttp runs this callback off the UI thread, and the body can be read only once, so it
        // is kept in body. UI work below goes through runOnUiThread.
        String body = response.body().string();
        if (TextUtils.isEmpty(body)) {
            this.activity.runOnUiThread(new ErrorToastTask(this, 0));
            return;
        }
        byte[] bytes = Base64Decoder.decode(body);
        // The decoded bytes are turned into text with the platform default charset.
        String json = new String(bytes);
        if (TextUtils.isEmpty(json)) {
            this.activity.runOnUiThread(new ErrorToastTask(this, 1));
        } else {
            try {
                Gson gson = new Gson();
                NetResponse<WxPayModel> netResponse = (NetResponse) gson.fromJson(json, (new TypeToken<NetResponse<WxPayModel>>() {
                }).getType());
                // A parsed response, isSuccess and statusCode 1 must all hold. For example,
                // isSuccess with statusCode 2 still leads to code 3.
                if (netResponse != null && netResponse.isSuccess() && netResponse.getStatusCode() == 1) {
                    if (netResponse.getData() != null) {
                        // sendWxPay is called directly on the callback thread, not through
                        // runOnUiThread.
                        VipOldActivity.sendWxPay(this.activity, netResponse.getData());
                    } else {
                        this.activity.runOnUiThread(new ErrorToastTask(this, 2));
                    }

                } else {
                    this.activity.runOnUiThread(new ErrorToastTask(this, 3));
                }
            } catch (Exception e) {
                // This toast is shown from the callback thread, not through runOnUiThread like the
                // other outcomes.
                ToastUtils.show(e.getMessage());
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        // Transport failures go to IoErrorLogRunnable with code 8, not to ErrorToastTask.
        this.activity.runOnUiThread(new IoErrorLogRunnable(exception, 8));
    }
}
