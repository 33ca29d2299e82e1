package com.elvelio.recording.activity;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;

import com.elvelio.recording.R;
import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.base.BaseActivity;
import com.elvelio.recording.databinding.ActivitySettingBinding;
import com.elvelio.recording.databinding.LayoutLoginDialogBinding;

import app.audio.ConfirmDismissListener;
import app.audio.DialogDismissListener;
import app.listener.AccountCancelClickListener;
import app.listener.CacheSizeThread;
import app.listener.ClearCacheClickListener;
import app.listener.NoOpClickListener;
import app.listener.PrivacyPolicyClickListener;
import app.listener.SettingLogoutCallback;
import app.listener.UserAgreementClickListener;
import config.AppConfig;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Settings: the cache size and clearing it (CacheSizeThread, and ClearCacheClickListener, which starts
 * CacheClearThread), the user agreement and privacy pages, the app version, the score row, and for
 * a logged-in user the logout (asked first, then SettingLogoutCallback) and the account
 * cancellation (AccountCancelClickListener's dialog, then CancelAccountListener).
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    public static final int initialCode = 0;

    @Override
    public void initView() {
        mBinding.tvTitle.setText(R.string.setting);
        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.tvClear.setOnClickListener(new ClearCacheClickListener(this));
        mBinding.tvAgreement.setOnClickListener(new UserAgreementClickListener(this));
        mBinding.tvPrivacy.setOnClickListener(new PrivacyPolicyClickListener(this));
        mBinding.toScore.setOnClickListener(new NoOpClickListener(this));
        mBinding.tvCancel.setOnClickListener(new AccountCancelClickListener(this));
        mBinding.btnOutLogin.setOnClickListener(v -> confirmLogout());
        // Logout and account cancellation need a session.
        int accountRows = RecordApplication.instance.isLoggedIn() ? View.VISIBLE : View.GONE;
        mBinding.tvCancel.setVisibility(accountRows);
        mBinding.btnOutLogin.setVisibility(accountRows);
        try {
            mBinding.tvVersion.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The size is measured off the UI thread and shown by CallbackTask case 7.
        new CacheSizeThread(this).start();
    }

    /** Asks before logging out; on "确定" the logout request is sent. */
    private void confirmLogout() {
        Dialog dialog = new Dialog(this, R.style.custom_dialog);
        LayoutLoginDialogBinding dialogBinding = LayoutLoginDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.tvTitle.setText("退出登录");
        dialogBinding.tvContent.setText(R.string.is_logout);
        dialogBinding.tvExit.setText(R.string.cancel);
        dialogBinding.tvSub.setText(R.string.yes);
        dialogBinding.tvExit.setOnClickListener(new DialogDismissListener(dialog));
        dialogBinding.tvSub.setOnClickListener(new ConfirmDismissListener(this::logout, dialog));
        dialog.show();
    }

    /** Ends the session on the server; SettingLogoutCallback clears the stored user and closes. */
    private void logout() {
        Request request = new Request.Builder()
                .url(AppConfig.API_URL + "/appManage/app/user/logout")
                .post(new FormBody.Builder().add("token", LoginActivity.loginToken()).build())
                .build();
        new OkHttpClient().newCall(request).enqueue(new SettingLogoutCallback(this));
    }
}
