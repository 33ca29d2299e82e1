/*
 * Handles the reply to the account-deletion request from the settings screen. The body goes from
 * text through Base64 decoding into a NetResponse. Status 1 clears the saved login, shows a toast
 * and closes the screen on the UI thread, and other results post a message runnable.
 */
package app.listener;

import android.text.TextUtils;

import com.elvelio.recording.activity.SettingActivity;
import com.elvelio.recording.bean.NetResponse;

import java.io.IOException;

import config.Base64Decoder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import com.google.gson.Gson;
import messages.ErrorMessages;
import prefs.PreferenceStore;
import toast.ToastUtils;
import storage.DatabaseHandle;

public class SettingResponseCallback implements Callback {

	public final SettingActivity activity;

	public SettingResponseCallback(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		// The body can be read only once, so its text is kept here.
		String respBody = response.body().string();
		if (TextUtils.isEmpty(respBody)) {
			activity.runOnUiThread(ErrorMessages.SETTING_EMPTY_BODY);
			return;
		}
		// The decoded bytes become text in the platform's default charset, and empty text stops
		// here.
		String base64Decode = new String(Base64Decoder.decode(respBody));
		if (TextUtils.isEmpty(base64Decode)) {
			activity.runOnUiThread(ErrorMessages.SETTING_EMPTY_DATA);
			return;
		}
		try {
			NetResponse netResponse = new Gson().fromJson(base64Decode, NetResponse.class);
			if (netResponse != null && netResponse.isSuccess() && netResponse.getStatusCode() == 1) {
				// The clear, the toast and finish all run together on the UI thread, so the toast
				// shows before the screen closes.
				activity.runOnUiThread(() -> {
					((PreferenceStore) DatabaseHandle.getInstance().store).putString("PREFERENCE_LOGIN_DATA", "");
					ToastUtils.show("账号已注销");
					activity.finish();
				});
			} else if (netResponse != null && netResponse.isSuccess() && netResponse.getStatusCode() == -101) {
				// Status -101 clears the saved login and closes the screen
				DatabaseHandle handle = DatabaseHandle.getInstance();
				((PreferenceStore) handle.store).putString("PREFERENCE_LOGIN_DATA", "");
				activity.finish();
			} else {
				// A null or failed response, or any other status, is passed to NetResponseRunnable
				// with code 0.
				activity.runOnUiThread(new NetResponseRunnable(netResponse, 0));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A Gson parse failure is reported with ErrorLogRunnable code 0.
			activity.runOnUiThread(new ErrorLogRunnable(e, 0));
		}
	}

	@Override
	public void onFailure(Call call, IOException ioException) {
		// A network failure uses code 4 of IoErrorLogRunnable.
		activity.runOnUiThread(new IoErrorLogRunnable(ioException, 4));
	}
}
