package com.elvelio.recording.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.elvelio.recording.R;
import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.adapter.VIPItemAdapter;
import com.elvelio.recording.base.BaseActivity;
import com.elvelio.recording.bean.UserBean;
import com.elvelio.recording.bean.VIPType;
import com.elvelio.recording.bean.WxPayModel;
import com.elvelio.recording.databinding.ActivityVipOldBinding;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

import app.listener.AgreementSpan;
import app.listener.VipListCallback2;
import app.listener.VipOrderCallback;
import app.listener.WxLoginCallback;
import config.AppConfig;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import toast.ToastUtils;

/**
 * The VIP screen: the user's header (tapped while logged out, it opens the login), the plans from
 * the server (VipListCallback2 fills vipTypes, CallbackTask case 12, and selects the first), the user
 * agreement link, and "立即开通", which orders the chosen plan (VipOrderCallback) and hands the order
 * to WeChat Pay (sendWxPay). When WXPayEntryActivity reports a payment (broadcast
 * "com.elvelio.recording.WXPAY_BROAD"), the user is fetched again (WxLoginCallback) and the screen
 * closes.
 */
public class VipOldActivity extends BaseActivity<ActivityVipOldBinding> {

    public List<VIPType> vipTypes = new ArrayList<>();
    public VIPItemAdapter vipAdapter;
    /** The id of the chosen plan. */
    public String emptyText = "";
    public BroadcastReceiver payReceiver;

    @Override
    public void initView() {
        mBinding.back.setOnClickListener(v -> finish());
        mBinding.rlToLogin.setOnClickListener(v -> {
            if (!RecordApplication.instance.isLoggedIn()) {
                WXLoginActivity.start(this);
            }
        });

        vipAdapter = new VIPItemAdapter(vipTypes);
        vipAdapter.setISelectValue((price, id, position) -> {
            emptyText = id;
            vipAdapter.setPositionSelect(position);
        });
        mBinding.vipRy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.vipRy.setAdapter(vipAdapter);

        SpannableString agreement = new SpannableString("开通前请阅读《用户协议》");
        agreement.setSpan(new AgreementSpan(this), agreement.length() - 6, agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvXy.setText(agreement);
        mBinding.tvXy.setMovementMethod(LinkMovementMethod.getInstance());

        mBinding.vipOpen.setOnClickListener(v -> order());

        payReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                post("/appManage/app/user/info", new FormBody.Builder().add("token", LoginActivity.loginToken()).build(),
                        new WxLoginCallback(VipOldActivity.this));
            }
        };
        ContextCompat.registerReceiver(this, payReceiver, new IntentFilter("com.elvelio.recording.WXPAY_BROAD"), ContextCompat.RECEIVER_NOT_EXPORTED);

        post("/appManage/app/vip/list", new FormBody.Builder().build(), new VipListCallback2(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the login screen the header shows the new user.
        UserBean user = RecordApplication.instance.getLoginUser();
        if (user == null) {
            mBinding.MyFragmentIvAvatar.setImageResource(R.mipmap.icon_head_default);
            mBinding.tvHead.setText(R.string.login_register);
            mBinding.tvDes.setText("登录后开通VIP会员");
            return;
        }
        if (TextUtils.isEmpty(user.getAvatar())) {
            mBinding.MyFragmentIvAvatar.setImageResource(R.mipmap.icon_head_default);
        } else {
            Glide.with(this).load(user.getAvatar()).placeholder(R.mipmap.icon_head_default)
                    .error(R.mipmap.icon_head_default).into(mBinding.MyFragmentIvAvatar);
        }
        mBinding.tvHead.setText(TextUtils.isEmpty(user.getNickname()) ? user.getAccount() : user.getNickname());
        mBinding.tvDes.setText(user.isVip() ? "VIP会员，到期时间：" + user.getVipEndTime() : "开通VIP，解锁全部功能");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payReceiver);
    }

    /**
     * Hands a WeChat Pay order (from VipOrderCallback, on its network thread) to WeChat.
     */
    public static void sendWxPay(VipOldActivity activity, WxPayModel model) {
        PayReq req = new PayReq();
        req.appId = model.getAppId();
        req.partnerId = model.getPartnerId();
        req.prepayId = model.getPrepayId();
        req.packageValue = model.getPackageValue();
        req.nonceStr = model.getNonceStr();
        req.timeStamp = model.getTimestamp();
        req.sign = model.getSign();
        // The SDK refuses the request when WeChat is missing or the order is incomplete.
        if (!RecordApplication.wxApi.sendReq(req)) {
            activity.runOnUiThread(() -> ToastUtils.show("无法调起微信支付，请确认已安装微信"));
        }
    }

    /** Orders the chosen plan; a logged-out user is sent to the login first. */
    private void order() {
        if (!RecordApplication.instance.isLoggedIn()) {
            WXLoginActivity.start(this);
        } else if (TextUtils.isEmpty(emptyText)) {
            ToastUtils.show("请选择会员套餐");
        } else {
            FormBody body = new FormBody.Builder()
                    .add("token", LoginActivity.loginToken())
                    .add("vipId", emptyText)
                    .add("appid", AppConfig.wxAppId)
                    .build();
            post("/appManage/app/vip/order", body, new VipOrderCallback(this));
        }
    }

    private static void post(String path, FormBody body, Callback callback) {
        Request request = new Request.Builder().url(AppConfig.API_URL + path).post(body).build();
        new OkHttpClient().newCall(request).enqueue(callback);
    }
}
