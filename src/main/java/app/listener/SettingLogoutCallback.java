/*
 * Handles the reply to the logout request from the settings screen. The body is read,
 * Base64-decoded and parsed as a NetResponse. Status 1 or -101 clears the saved login and closes
 * the screen, and every other result goes to a runnable posted on the UI thread.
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
import storage.DatabaseHandle;

public class SettingLogoutCallback implements Callback {

	public final SettingActivity activity;

	public SettingLogoutCallback(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		// string() reads the whole body and consumes it, so it is read once and kept.
		String respBody = response.body().string();
		if (TextUtils.isEmpty(respBody)) {
			// An empty body stops here with its own message, before any decoding.
			activity.runOnUiThread(ErrorMessages.LOGOUT_EMPTY_BODY);
			return;
		}
		// The decoded bytes become text in the platform's default charset.
		String base64Decode = new String(Base64Decoder.decode(respBody));
		if (TextUtils.isEmpty(base64Decode)) {
			activity.runOnUiThread(ErrorMessages.LOGOUT_EMPTY_DATA);
			return;
		}
		try {
			NetResponse netResponse = new Gson().fromJson(base64Decode, NetResponse.class);
			// A success with status 1 and a success with status -101 do the same thing: the login
			// data becomes an empty string and the activity finishes.
			if (netResponse != null && netResponse.isSuccess() && netResponse.getStatusCode() == 1) {
				DatabaseHandle handle = DatabaseHandle.getInstance();
				((PreferenceStore) handle.store).putString("PREFERENCE_LOGIN_DATA", "");
				activity.finish();
			} else if (netResponse != null && netResponse.isSuccess() && netResponse.getStatusCode() == -101) {
				DatabaseHandle handle = DatabaseHandle.getInstance();
				((PreferenceStore) handle.store).putString("PREFERENCE_LOGIN_DATA", "");
				activity.finish();
			} else {
				// netResponse may be null here, since a null result also falls through to this
				// branch.
				activity.runOnUiThread(new NetResponseRunnable(netResponse, 1));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A parse failure goes back through a CallbackTask with code 8.
			activity.runOnUiThread(new androidx.constraintlayout.motion.widget.CallbackTask(this, e, 8));
		}
	}

	@Override
	public void onFailure(Call call, IOException ioException) {
		// A network failure uses code 5 of IoErrorLogRunnable.
		activity.runOnUiThread(new IoErrorLogRunnable(ioException, 5));
	}
}
