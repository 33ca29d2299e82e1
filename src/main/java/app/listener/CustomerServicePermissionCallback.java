/*
 * Acts on the result of a permission request: a denial shows a toast, and a grant places a phone
 * call.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;

import com.elvelio.recording.activity.CustomerServiceActivity;

import permission.PermissionCallback;
import toast.ToastUtils;

public class CustomerServicePermissionCallback implements PermissionCallback {

	public final CustomerServiceActivity activity;

	public CustomerServicePermissionCallback(CustomerServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDenied() {
		ToastUtils.show("请授予相应权限，否则无法识别语音");
	}

	@Override
	public void onGranted() {
		// A failure to start the call is printed and told to the user.
		try {
			Uri uri = Uri.parse("tel:00000000000");
			Intent intent = new Intent();
			// ACTION_CALL dials at once without a confirm screen. It needs the call permission,
			// which is why it runs only in onGranted.
			intent.setAction("android.intent.action.CALL");
			intent.setData(uri);
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.show("无法拨打电话");
		}
	}
}
