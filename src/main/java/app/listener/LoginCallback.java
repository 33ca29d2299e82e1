/*
 * OkHttp callback for the login request that reads the body and, when it is not empty, hands the
 * raw string to CallbackTask with code 4 on the UI thread. Failures post IoErrorLogRunnable with
 * code 0.
 */
package app.listener;

import android.text.TextUtils;

import com.elvelio.recording.activity.LoginActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 登录请求回调接口实现类
 * 处理登录请求的成功和失败回调
 */
public class LoginCallback implements Callback {
    // 宿主Activity引用
    public final LoginActivity activity;

    /**
     * 构造函数，初始化Activity引用
     * @param activity 宿主Activity实例
     */
    public LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // 获取响应体数据
        String result = response.body().string();
        // An empty body produces no UI update. The text is passed on as received, without
        // decoding.
        if (!TextUtils.isEmpty(result)) {
            // 在UI线程中处理登录结果
            activity.runOnUiThread(new androidx.constraintlayout.motion.widget.CallbackTask(this, result, 4));
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // 在UI线程中记录错误日志
        activity.runOnUiThread(new IoErrorLogRunnable(e,0));
    }
}
