/*
 * OkHttp callback that turns the plan list response into VIPType items for VipOldActivity. The
 * body is decoded with Base64Decoder and parsed by Gson as NetResponse<List<VIPType>>. A
 * successful response with statusCode 1 and a non-empty list goes to CallbackTask with code 11 on
 * the UI thread. An empty list posts NetResponseRunnable with code 2, and any other result posts
 * it with code 3.
 */
package app.listener;

import android.text.TextUtils;

import com.elvelio.recording.activity.VipOldActivity;
import com.elvelio.recording.bean.NetResponse;
import com.elvelio.recording.bean.VIPType;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import config.Base64Decoder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * VIP套餐列表回调监听器
 * 核心功能：处理获取VIP套餐列表的响应结果，解析套餐数据并更新VIP页面UI
 */
public class VipListCallback implements Callback {

    // 宿主VipOldActivity引用：用于更新套餐列表UI
    public final VipOldActivity activity;

    /**
     * 构造器：强制传入宿主Activity
     */
    public VipListCallback(VipOldActivity activity) {
        this.activity = activity;
    }

    /**
     * 套餐列表请求响应处理（UI更新切换到主线程）
     * 核心逻辑：解码→解析JSON→校验套餐数据→更新列表UI
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // 第一步：获取接口返回的响应字符串
        String responseJson = response.body().string();
        // An empty body, like empty decoded text below, returns silently and leaves the page
        // unchanged.
        if (TextUtils.isEmpty(responseJson)) return; // 空响应直接过滤

        // 第二步：解码还原原始JSON
        String value = new String(Base64Decoder.decode(responseJson));
        if (TextUtils.isEmpty(value)) return;

        try {
            // 第三步：构建泛型类型，解析为VIP套餐列表
            // 泛型类型：NetResponse<List<VIPType>> → 外层响应+内层VIP列表
            Type jsonType = new TypeToken<NetResponse<List<VIPType>>>() {}.getType();
            // The anonymous TypeToken subclass keeps the full generic type
            // NetResponse<List<VIPType>>, which a plain class literal would lose to erasure.
            NetResponse<List<VIPType>> userInfo = (NetResponse<List<VIPType>>) new Gson().fromJson(value, jsonType);

            // 第四步：校验套餐列表数据有效性
            if (userInfo != null && userInfo.isSuccess() && userInfo.getStatusCode() == 1) {
                // A null list and an empty list both take the code 2 path, which is separate from
                // a failed response.
                if(userInfo.getData() != null && userInfo.getData().size() > 0) {
                    List<VIPType> items = userInfo.getData(); // 获取VIP套餐列表
                    // 第五步：更新VIP套餐选择UI（绑定列表数据到页面）
                    activity.runOnUiThread(new androidx.constraintlayout.motion.widget.CallbackTask(this, items, 11));
                } else {
                    // 套餐数据为空时的提示处理
                    activity.runOnUiThread(new NetResponseRunnable(userInfo,2));
                }
            } else {
                // 接口响应异常/业务失败时的提示处理
                activity.runOnUiThread(new NetResponseRunnable(userInfo,3));
            }
        } catch (Exception e) {
            // Any exception from parsing or from the checks is only printed, and the page gets no
            // message.
            e.printStackTrace();
        }
    }

    /**
     * 套餐列表请求失败处理
     * 触发场景：网络异常、接口超时等
     */
    @Override
    public void onFailure(Call call, IOException e) {
        // 在UI线程中记录错误日志
        activity.runOnUiThread(new IoErrorLogRunnable(e,6));

    }
}
