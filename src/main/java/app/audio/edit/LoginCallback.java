/*
 * Handles the login response. The body is Base64-decoded and parsed with Gson as a NetResponse of
 * UserBean. On success, the user data is saved as JSON in the preference store. Either outcome
 * then posts a LoginRefreshTask to the UI thread, because OkHttp runs this callback off the main
 * thread.
 */
package app.audio.edit;

import android.content.Context;
import android.text.TextUtils;

import com.elvelio.recording.bean.NetResponse;
import com.elvelio.recording.bean.UserBean;
import com.elvelio.recording.fragment.MyFragment;

import java.io.IOException;

import config.AppConfig;
import config.Base64Decoder;
import storage.DatabaseHandle;
import com.google.gson.Gson;
import prefs.PreferenceStore;
import com.google.gson.reflect.TypeToken;
import okhttp3.Response;

public class LoginCallback implements okhttp3.Callback {
  public final MyFragment fragment;

  public LoginCallback(MyFragment fragment) {
    this.fragment = fragment;
  }


  @Override
  public void onResponse(okhttp3.Call call, Response response) throws IOException {
    String body = response.body().string();
    // An empty body, or an empty decoded string, ends the callback with no refresh.
    if (TextUtils.isEmpty(body)) {
      return;
    }
    String decodeStr = new String(Base64Decoder.decode(body));
    if (TextUtils.isEmpty(decodeStr)) {
      return;
    }
    try {
      Gson gsonUtil = new Gson();
      NetResponse<UserBean> resultBean = gsonUtil.fromJson(decodeStr, new TypeToken<NetResponse<UserBean>>() {
      }.getType());
      // Success needs a non-null result, isSuccess true and a status code of exactly 1. Anything
      // else takes the index-1 refresh.
      if (resultBean != null && resultBean.isSuccess() && resultBean.getStatusCode() == 1) {
        UserBean userBean = resultBean.getData();
        DatabaseHandle handle = DatabaseHandle.getInstance();
        Context context = AppConfig.context;
        // Store the logged-in user as JSON
        String loginJson = gsonUtil.toJson(resultBean.getData());
        ((PreferenceStore) handle.store).putString("PREFERENCE_LOGIN_DATA", loginJson);
        fragment.getActivity().runOnUiThread(new LoginRefreshTask(this, 0));
      } else {
        fragment.getActivity().runOnUiThread(new LoginRefreshTask(this, 1));
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(okhttp3.Call call, IOException e) {

  }
}
