/*
 * Receives the VIP type list response, Base64-decodes the body, parses it with Gson into
 * NetResponse<List<VIPType>>, and posts each outcome to the UI thread as a runnable with a code.
 * Code 12 carries the list, 4 means an empty list, 5 a rejected response and 9 a network failure.
 */
package app.listener;

import android.text.TextUtils;

import com.elvelio.recording.activity.VipOldActivity;
import com.elvelio.recording.bean.NetResponse;
import com.elvelio.recording.bean.VIPType;

import java.io.IOException;
import java.util.List;

import config.Base64Decoder;

public class VipListCallback2 implements okhttp3.Callback {
    public final VipOldActivity activity;

    public VipListCallback2(VipOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        String body = response.body().string();
        // An empty body or empty decoded text returns without posting anything to the UI.
        if (TextUtils.isEmpty(body)) return;
        // new String(byte[]) decodes with the platform default charset.
        String decoded = new String(Base64Decoder.decode(body));
        if (TextUtils.isEmpty(decoded)) return;

        try {
            NetResponse<List<VIPType>> dataBean = new com.google.gson.Gson().fromJson(decoded, new com.google.gson.reflect.TypeToken<NetResponse<List<VIPType>>>() {
            }.getType());
            // Success needs a non-null parse, isSuccess true and status code 1; anything else
            // falls through to code 5.
            if (dataBean != null && dataBean.isSuccess() && dataBean.getStatusCode() == 1) {
                if (dataBean.getData() == null || dataBean.getData().size() <= 0) {
                    activity.runOnUiThread(new NetResponseRunnable(dataBean, 4));
                    return;
                }

                List<VIPType> vipList = dataBean.getData();
                activity.runOnUiThread(new androidx.constraintlayout.motion.widget.CallbackTask(this, vipList, 12));
                return;
            }

            activity.runOnUiThread(new NetResponseRunnable(dataBean, 5));
        } catch (Exception e) {
            // Parse exceptions are only printed, and the screen gets no callback.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        activity.runOnUiThread(new IoErrorLogRunnable(e, 9));
    }
}
