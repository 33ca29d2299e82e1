package com.elvelio.recording.activity;

import com.elvelio.recording.bean.AppInfoBean;
import com.elvelio.recording.bean.NetResponse;
import com.google.gson.reflect.TypeToken;

/**
 * The Gson type of the app-config reply, NetResponse&lt;AppInfoBean&gt; (CallbackTask case 9:
 * {@code new AppInfoCallback(callback).getType()}).
 */
public class AppInfoCallback extends TypeToken<NetResponse<AppInfoBean>> {

    public AppInfoCallback(SplashActivity.AppInfoRequestCallback callback) {
        // The type comes from the superclass; the callback is the request whose reply is parsed.
        super();
    }
}
