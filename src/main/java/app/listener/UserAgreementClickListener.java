/*
 * Opens the service agreement page in WebViewActivity from the settings screen, built from
 * AppConfig.API_URL and a fixed protocol id.
 */
package app.listener;

import android.view.View;

import com.elvelio.recording.activity.SettingActivity;
import com.elvelio.recording.activity.WebViewActivity;
import config.AppConfig;

/**
 * 用户协议按钮点击事件监听器
 */
public class UserAgreementClickListener implements View.OnClickListener {

    // 宿主Activity引用（用于执行页面跳转）
    public final SettingActivity activity;

    /**
     * 构造器：强制传入Activity实例
     */
    public UserAgreementClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Shares the article endpoint with the privacy policy listener; only the title and protocolId
     * differ.
     */
    @Override
    public void onClick(View v) {
        // 参数1：Activity实例（用于启动Intent）
        // 参数2：页面标题（对应标题栏文字）
        // 参数3：用户协议URL
        WebViewActivity.open(
                activity,
                "服务协议",
                AppConfig.API_URL + "/appManage/app/article/u/protocolInfo?protocolId=eafd46a1a9e04a31929b0c2255f8e0da"
        );
    }

}
