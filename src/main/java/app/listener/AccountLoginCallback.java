/*
 * OkHttp callback for a login-related request that decodes the response body with Base64Decoder,
 * parses the result as JSON and reports the outcome on the UI thread. A statusCode of 1 calls
 * setLoginState(false, 3) on LoginActivity, and any other code shows the server's message as a
 * toast. Empty decoded text and JSON errors post shared ErrorMessages runnables. Transport
 * failures post an IoErrorLogRunnable with code 1.
 */
package app.listener;

import android.text.TextUtils;

import com.elvelio.recording.activity.LoginActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import config.Base64Decoder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import messages.ErrorMessages;
import toast.ToastUtils;

/**
 * 登录相关请求回调监听器
 * 核心功能：对响应数据进行解码、校验，并根据statusCode更新UI
 */
public class AccountLoginCallback implements Callback {

    // 宿主LoginActivity引用（用于更新UI展示登录状态）
    public final LoginActivity activity;

    /**
     * 构造器：强制传入Activity实例
     */
    public AccountLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * 响应处理（回调线程执行，UI更新切换到主线程）
     * 核心逻辑：解码响应→解析JSON→按状态更新UI
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // 第一步：获取接口返回的原始响应字符串
        String responseJson = response.body().string();
        // An empty body, or a decode that yields null or zero bytes, ends the callback with no UI
        // feedback at all.
        if (!TextUtils.isEmpty(responseJson)) {
            try {
                // 第二步：解码响应数据
                byte[] bytes = Base64Decoder.decode(responseJson);
                // 校验解码结果有效性
                if (bytes != null && bytes.length > 0) {
                    // Decoded with the platform default charset, which is UTF-8 on Android.
                    String value = new String(bytes);
                    if (TextUtils.isEmpty(value)) {
                        activity.runOnUiThread(ErrorMessages.EMPTY_RESPONSE);
                        return;
                    }
                    // 第三步：解析解码后的JSON数据（提取核心字段）
                    JSONObject msg = new JSONObject(value);
                    // getInt and getString throw JSONException when a key is missing, which lands
                    // in the catch below and shows the parse error instead.
                    int loginState = msg.getInt("statusCode");        // 接口状态：1=成功
                    String message = msg.getString("message"); // 接口提示信息

                    // 第四步：根据状态更新UI
                    if (loginState == 1) {
                        // Posted with runOnUiThread because OkHttp runs this callback on a
                        // background thread, where views must not be touched.
                        activity.runOnUiThread(()-> activity.setLoginState(false, 3));
                    } else {
                        // message is captured before posting, so the toast shows the server text
                        // even though it runs later on the UI thread.
                        activity.runOnUiThread(() -> ToastUtils.show(message));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.runOnUiThread(ErrorMessages.PARSE_ERROR); // 解析异常提示
            }
        }
    }

    /**
     * 请求失败处理
     * 触发场景：网络异常、接口超时等
     */
    @Override
    public void onFailure(Call call, IOException e) {
        // 在UI线程中记录错误日志
        activity.runOnUiThread(new IoErrorLogRunnable(e, 1));
    }

}
