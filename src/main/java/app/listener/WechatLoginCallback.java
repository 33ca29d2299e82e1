/*
 * OkHttp callback for a login request. It decodes the body with Base64Decoder, parses it into a
 * raw NetResponse with Gson, and passes that object to CallbackTask with code 6 on the UI thread.
 * On failure it posts IoErrorLogRunnable with code 3 and broadcasts a WX_LOGIN_FAILED intent from
 * the activity.
 */
package app.listener;

import android.content.Intent;
import android.text.TextUtils;

import com.elvelio.recording.activity.LoginActivity;
import com.elvelio.recording.bean.NetResponse;

import java.io.IOException;
import java.util.Objects;

import config.Base64Decoder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import com.google.gson.Gson;

/**
 * 微信登录请求回调类
 * 处理微信登录请求的响应结果和异常情况
 */
public class WechatLoginCallback implements Callback {
    // 宿主Activity引用
    public final LoginActivity activity;

    /**
     * 构造函数，初始化Activity引用
     */
    public WechatLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // 获取响应体原始数据
        String body = response.body().string();
        // 如果响应数据为空，直接返回
        if (TextUtils.isEmpty(body)) {
            return;
        }
        // 对响应数据进行解码
        byte[] bytes = Base64Decoder.decode(body);

        // A body that decodes to null, to zero bytes or to empty text is dropped without any UI
        // update.
        if (bytes != null && bytes.length > 0) {
            body = new String(bytes);
            // 再次检查解码后的数据是否为空
            if (TextUtils.isEmpty(body)) {
                return;
            }
            // 将JSON字符串解析为NetResponse对象
            NetResponse netResponse = new Gson().fromJson(body, NetResponse.class);
            // 在UI线程中处理登录业务逻辑
            activity.runOnUiThread(new androidx.constraintlayout.motion.widget.CallbackTask(this, netResponse, 6));
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // 在UI线程中记录错误日志
        activity.runOnUiThread(new IoErrorLogRunnable(e,3));
        // 发送登录失败广播
        Objects.requireNonNull(this.activity);
        // Sent after the error log is posted. sendBroadcast may be called from this background
        // thread, so no switch to the UI thread is needed.
        this.activity.sendBroadcast(new Intent("WX_LOGIN_FAILED"));

    }
}
