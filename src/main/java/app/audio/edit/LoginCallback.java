package app.audio.edit;

import android.content.Context;
import android.text.TextUtils;

import com.elvelio.recording.bean.NetResponse;
import com.elvelio.recording.bean.UserBean;
import com.elvelio.recording.fragment.MyFragment;

import java.io.IOException;

import config.AppConfig;
import config.Base64Decoder;
import data.DatabaseHandle;
import l2.d_2;
import prefs.PreferenceStore;
import q2.a_2;
import q4.b0_2;

/**
 * Handles the user-info response: Base64 body, then JSON. On success the user is stored in
 * preferences.
 */
public class LoginCallback implements q4.e {
  public final MyFragment fragment;

  public LoginCallback(MyFragment fragment) {
    this.fragment = fragment;
  }


  @Override
  public void a(q4.d_2 call, b0_2 response) {
    String body = response.g.f();
    if (TextUtils.isEmpty(body)) {
      return;
    }
    // The body is Base64-decoded before it is parsed as JSON.
    String decodeStr = new String(Base64Decoder.decode(body));
    if (TextUtils.isEmpty(decodeStr)) {
      return;
    }
    try {
      d_2 gsonUtil = new d_2();
      NetResponse<UserBean> resultBean = gsonUtil.c(decodeStr, new a_2<NetResponse<UserBean>>() {
      }.getType());
      // Stored only when the response is successful and statusCode is exactly 1.
      if (resultBean != null && resultBean.isSuccess() && resultBean.getStatusCode() == 1) {
        UserBean userBean = resultBean.getData();
        DatabaseHandle handle = DatabaseHandle.getInstance();
        Context context = AppConfig.appContext;
        // Store the logged-in user as JSON
        String loginJson = gsonUtil.g(resultBean.getData());
        ((PreferenceStore) handle.store).putString("PREFERENCE_LOGIN_DATA", loginJson);
        // Both outcomes refresh the UI on the main thread, as this callback may run on a network
        // thread.
        fragment.getActivity().runOnUiThread(new LoginRefreshTask(this, 0));
      } else {
        fragment.getActivity().runOnUiThread(new LoginRefreshTask(this, 1));
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * A transport failure does nothing, so stored login data and the UI stay unchanged.
   */
  @Override
  public void b(q4.d_2 call, IOException e) {

  }
}
