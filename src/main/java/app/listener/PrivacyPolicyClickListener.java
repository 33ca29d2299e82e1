/*
 * Opens the privacy policy page in WebViewActivity from the settings screen, using a fixed
 * protocol id appended to AppConfig.API_URL.
 */
package app.listener;

import android.view.View;

import com.elvelio.recording.activity.SettingActivity;
import com.elvelio.recording.activity.WebViewActivity;
import config.AppConfig;

/**
 * 隐私政策按钮点击事件监听器
 */
public class PrivacyPolicyClickListener implements View.OnClickListener {

    // 宿主Activity引用（用于执行页面跳转）
    public final SettingActivity activity;

    /**
     * 构造器：强制传入Activity实例
     */
    public PrivacyPolicyClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * The URL is rebuilt on every click from API_URL, so the page follows whatever base address
     * the config holds.
     */
    @Override
    public void onClick(View v) {
        // 参数1：Activity实例（用于启动Intent）
        // 参数2：页面标题（对应标题栏文字）
        // 参数3：隐私政策URL
        WebViewActivity.open(
                activity,
                "隐私政策",
                AppConfig.API_URL + "/appManage/app/article/u/protocolInfo?protocolId=b3818e8fc3d549f59d395cfe4f6b4f89"
        );
    }
}
