/*
 * OkHttp callback for the quick login request. It forwards a non-empty body string, undecoded, to
 * CallbackTask with code 5 on the UI thread. Failures post IoErrorLogRunnable with code 2.
 */
package app.listener;

import android.text.TextUtils;

import com.elvelio.recording.activity.LoginActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 快速登录请求回调类
 * 处理快速登录请求的响应结果
 */
public class QuickLoginCallback implements Callback {
    // 宿主Activity引用
    public final LoginActivity activity;

    /**
     * 构造函数，初始化Activity引用
     */
    public QuickLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * string() reads the whole body and can be called only once per response, so the body is kept
     * in a local variable.
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // 获取响应体原始数据
        String body = response.body().string();
        // 如果响应数据为空，直接返回
        if (TextUtils.isEmpty(body)) {
            return;
        }
        // 在UI线程中处理登录业务逻辑
        activity.runOnUiThread(new androidx.constraintlayout.motion.widget.CallbackTask(this, body, 5));

    }

    @Override
    public void onFailure(Call call, IOException e) {
        // 在UI线程中记录错误日志
        activity.runOnUiThread(new IoErrorLogRunnable(e,2));

    }

}
