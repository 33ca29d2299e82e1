package com.elvelio.recording.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.elvelio.recording.R;
import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.activity.LoginActivity;
import com.elvelio.recording.activity.WXLoginActivity;
import com.elvelio.recording.base.BaseFragment;
import com.elvelio.recording.bean.UserBean;
import com.elvelio.recording.databinding.FragmentMyBinding;

import app.audio.edit.LoginCallback;
import app.audio.edit.MyFragmentClickListener;
import config.AppConfig;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The "My" tab: a header with the stored user's avatar, name and VIP state, and rows for VIP,
 * feedback, about, customer service and settings (MyFragmentClickListener types 2 to 6; the avatar
 * and the name are types 0 and 1). Each time the tab shows, the header is drawn from the stored user
 * and, for a logged-in user, the user is fetched again (app.audio.edit.LoginCallback).
 */
public class MyFragment extends BaseFragment<FragmentMyBinding> {

    @Override
    public void initData() {
        initStatusBar();
    }

    @Override
    public void initView() {
        mBinding.MyFragmentIvAvatar.setOnClickListener(new MyFragmentClickListener(this, 0));
        mBinding.tvName.setOnClickListener(new MyFragmentClickListener(this, 1));
        mBinding.myVip.setOnClickListener(new MyFragmentClickListener(this, 2));
        mBinding.myHelp.setOnClickListener(new MyFragmentClickListener(this, 3));
        mBinding.myAbout.setOnClickListener(new MyFragmentClickListener(this, 4));
        mBinding.myService.setOnClickListener(new MyFragmentClickListener(this, 5));
        mBinding.mySetting.setOnClickListener(new MyFragmentClickListener(this, 6));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs while another tab is shown; the header is loaded only when it shows.
        if (!isHidden()) {
            loadUser();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadUser();
        }
    }

    /**
     * Sends a logged-out user to the login screen; a logged-in user stays here.
     */
    public void requireLogin() {
        if (!RecordApplication.instance.isLoggedIn()) {
            startActivity(new Intent(getActivity(), WXLoginActivity.class));
        }
    }

    /**
     * Draws the header from the stored user (LoginRefreshTask calls it after the user-info reply).
     */
    public void refreshUserInfo() {
        UserBean user = RecordApplication.instance.getLoginUser();
        if (user == null) {
            mBinding.MyFragmentIvAvatar.setImageResource(R.mipmap.icon_head_default);
            mBinding.tvName.setText(R.string.login_register);
            mBinding.tvSub.setText("登录后同步您的会员权益");
            return;
        }
        if (TextUtils.isEmpty(user.getAvatar())) {
            mBinding.MyFragmentIvAvatar.setImageResource(R.mipmap.icon_head_default);
        } else {
            Glide.with(this).load(user.getAvatar()).placeholder(R.mipmap.icon_head_default)
                    .error(R.mipmap.icon_head_default).into(mBinding.MyFragmentIvAvatar);
        }
        mBinding.tvName.setText(TextUtils.isEmpty(user.getNickname()) ? user.getAccount() : user.getNickname());
        if (!user.isVip()) {
            mBinding.tvSub.setText("普通用户，开通VIP解锁全部功能");
        } else if (TextUtils.isEmpty(user.getVipEndTime())) {
            mBinding.tvSub.setText("VIP会员");
        } else {
            mBinding.tvSub.setText("VIP会员，到期时间：" + user.getVipEndTime());
        }
    }

    /**
     * Shows the stored user at once, then asks the server for the current one.
     */
    private void loadUser() {
        refreshUserInfo();
        if (RecordApplication.instance.isLoggedIn()) {
            Request request = new Request.Builder()
                    .url(AppConfig.API_URL + "/appManage/app/user/info")
                    .post(new FormBody.Builder().add("token", LoginActivity.loginToken()).build())
                    .build();
            new OkHttpClient().newCall(request).enqueue(new LoginCallback(this));
        }
    }
}
