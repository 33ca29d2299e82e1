/*
 * Handles taps on the customer service screen, with the action code given at construction choosing
 * the behavior. Code 0 closes the screen, 1 opens a chat link, 2 asks for confirmation before
 * requesting the phone-call permission, and 3 copies the app name to the clipboard. Any other code
 * opens the service web page.
 */
package app.listener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import toast.ToastUtils;
import com.elvelio.recording.activity.CustomerServiceActivity;
import permission.PermissionUtils;

import java.util.Objects;

/**
 * 事件监听
 */
public final class CustomerServiceClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; codes outside 0–3 take the default web-page branch.
     */
    public final int action;
    public final CustomerServiceActivity activity;

    public CustomerServiceClickListener(CustomerServiceActivity customerServiceActivity, int i2) {
        this.action = i2;
        this.activity = customerServiceActivity;

    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                final Activity activity2 = this.activity;
                int i = CustomerServiceActivity.DEFAULT_INDEX;
                activity2.finish();
                return;
            case 1:
                final Activity activity3 = this.activity;
                int i2 = CustomerServiceActivity.DEFAULT_INDEX;
                Objects.requireNonNull(activity3);
                try {
                    // If no installed app handles the chat link, startActivity throws and the
                    // catch shows a long toast instead.
                    activity3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789")));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity3, "您还没有安装QQ，请先安装软件", Toast.LENGTH_LONG).show();
                    return;
                }
            case 2:
                final CustomerServiceActivity activity4 = this.activity;
                int i3 = CustomerServiceActivity.DEFAULT_INDEX;
                // The dialog is built only while the activity is alive, because showing a dialog
                // needs a live window. On a destroyed activity the tap does nothing.
                if (!activity4.isDestroyed()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity4);
                    builder.setMessage("是否确定拨打客服电话？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            CustomerServiceActivity customerServiceActivity = activity4;
                            int i22 = CustomerServiceActivity.DEFAULT_INDEX;
                            Objects.requireNonNull(customerServiceActivity);
                            // The permission is requested only after the user confirms, and
                            // CustomerServicePermissionCallback receives the CALL_PHONE result.
                            PermissionUtils.requestPermission(customerServiceActivity, new CustomerServicePermissionCallback(customerServiceActivity), "android.permission.CALL_PHONE");
                        }
                    });
                    builder.setNegativeButton("取消", new CustomerServiceDismissListener(activity4));
                    builder.show();
                    return;
                }
                return;
            case 3:
                final Activity activity5 = this.activity;
                int i4 = CustomerServiceActivity.DEFAULT_INDEX;
                Objects.requireNonNull(activity5);
                try {
                    ((ClipboardManager) activity5.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("zwz", activity5.getString(com.elvelio.recording.R.string.app_name)));
                    ToastUtils.show("公众号复制完成");
                    return;
                } catch (Exception e2) {
                    ToastUtils.show("公众号复制失败请重试~");
                    return;
                }
            default:
                final Activity activity6 = this.activity;
                int i5 = CustomerServiceActivity.DEFAULT_INDEX;
                Objects.requireNonNull(activity6);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // This launch is not wrapped in try/catch, so any exception from startActivity
                // propagates to the caller of onClick.
                intent.setData(Uri.parse("http://app.service.example/"));
                activity6.startActivity(intent);
                return;
        }
    }
}
