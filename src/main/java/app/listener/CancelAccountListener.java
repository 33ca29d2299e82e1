package app.listener;

import com.elvelio.recording.activity.LoginActivity;
import com.elvelio.recording.activity.SettingActivity;

import app.audio.DialogHelper;
import config.AppConfig;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The confirm button of the account-cancellation dialog (AccountCancelClickListener): asks the
 * server to remove the account; SettingResponseCallback handles the reply.
 */
public class CancelAccountListener implements DialogHelper.ConfirmCallback {

    public final SettingActivity activity;

    public CancelAccountListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Request request = new Request.Builder()
                .url(AppConfig.API_URL + "/appManage/app/user/cancel")
                .post(new FormBody.Builder().add("token", LoginActivity.loginToken()).build())
                .build();
        new OkHttpClient().newCall(request).enqueue(new SettingResponseCallback(activity));
    }
}
