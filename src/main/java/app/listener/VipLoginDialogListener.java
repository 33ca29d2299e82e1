/*
 * Dialog button listener that sends a user without a login to the login screen and a logged-in
 * user to the VIP screen. The button index passed in is ignored, so every button it is attached to
 * behaves the same.
 */
package app.listener;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.activity.VipOldActivity;
import com.elvelio.recording.activity.WXLoginActivity;

/**
 * 登陆对话框监听器
 */
public class VipLoginDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public VipLoginDialogListener(Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!RecordApplication.instance.isLoggedIn()) {
            activity.startActivity(new Intent(activity, WXLoginActivity.class));
        } else {
            activity.startActivity(new Intent(activity, VipOldActivity.class));
        }
    }
}
