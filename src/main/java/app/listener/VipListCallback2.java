package app.listener;

import android.text.TextUtils;

import com.elvelio.recording.activity.VipOldActivity;
import com.elvelio.recording.bean.NetResponse;
import com.elvelio.recording.bean.VIPType;

import java.io.IOException;
import java.util.List;

import p3.Base64Decoder;

/**
 * UI changes go through runOnUiThread. An empty body, empty decoded text or a parse error ends
 * without any UI call.
 */
public class VipListCallback2 implements q4.e {
    public final VipOldActivity activity;

    public VipListCallback2(VipOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(q4.d_2 call, q4.b0_2 response) {
        // The body is Base64 text and is decoded before JSON parsing.
        String body = response.g.f();
        if (TextUtils.isEmpty(body)) return;
        String decoded = new String(Base64Decoder.decode(body));
        if (TextUtils.isEmpty(decoded)) return;

        try {
            NetResponse<List<VIPType>> dataBean = new l2.d_2().c(decoded, new q2.a_2<NetResponse<List<VIPType>>>() {
            }.getType());
            // Success needs both isSuccess and status code 1. A null bean falls through to the
            // code 5 runnable.
            if (dataBean != null && dataBean.isSuccess() && dataBean.getStatusCode() == 1) {
                // A null or empty list takes its own path, separate from the populated list.
                if (dataBean.getData() == null || dataBean.getData().size() <= 0) {
                    activity.runOnUiThread(new VipResponseRunnable(dataBean, 4));
                    return;
                }

                List<VIPType> vipList = dataBean.getData();
                activity.runOnUiThread(new androidx.constraintlayout.motion.widget.a_2(this, vipList, 12));
                return;
            }

            activity.runOnUiThread(new VipResponseRunnable(dataBean, 5));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void b(q4.d_2 call, IOException e) {
        activity.runOnUiThread(new LoginFailureRunnable(e, 9));
    }
}
