/*
 * UI-thread outcome of WxLoginCallback, chosen by the code set at construction. Code 1 only
 * finishes the VIP activity. Code 2 first warns that the account was logged in on another device.
 * Codes 0, 2, 3, 4 and unknown values open WXLoginActivity and then finish.
 */
package app.listener;

import com.elvelio.recording.activity.WXLoginActivity;

import java.util.Objects;

import toast.ToastUtils;

public final class WxLoginResultTask implements Runnable {

    public final int value;
    public final WxLoginCallback owner;

    public WxLoginResultTask(WxLoginCallback owner, int code) {
        this.value = code;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.value) {
            case 0:
                WxLoginCallback owner1 = this.owner;
                // WXLoginActivity is started before finish, so the new screen is launched from a
                // still-running activity.
                WXLoginActivity.start(owner1.activity);
               owner1.activity.finish();
                return;
            case 1:
               owner.activity.finish();
                return;
            case 2:
                WxLoginCallback owner2 = this.owner;
                Objects.requireNonNull(owner2);
                ToastUtils.show("您的账号在其他设备上登录，请确定是否是您本人操作");
                WXLoginActivity.start(owner2.activity);
                owner2.activity.finish();
                return;
            case 3:
                WxLoginCallback owner3 = this.owner;
                WXLoginActivity.start(owner3.activity);
                owner3.activity.finish();
                return;
            case 4:
            // Code 4 and any unknown value share the default branch.
            default:
                WxLoginCallback owner4 = this.owner;
                WXLoginActivity.start(owner4.activity);
                owner4.activity.finish();
        }
    }
}
