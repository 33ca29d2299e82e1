/*
 * Builds one OkHttp client and Retrofit instance on first use, points them at Config.sApiUrl, and
 * exposes the Retrofit-generated Api through getApi. Every request passes through a logging
 * network interceptor and a common-params interceptor. That interceptor's authorization value is
 * read fresh from stored login data, so login or logout takes effect without rebuilding the
 * client. Connect, read and write timeouts are all 30 seconds.
 */
package com.talrinex.data.http;

import android.text.TextUtils;

import com.aidoumi.icer.http.CommonParamsInterceptor;
import com.aidoumi.icer.http.LogInterceptor;
import com.talrinex.common.Config;
import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.http.data.LoginData;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpMgr {
    private static HttpMgr INSTANCE = null;

    private OkHttpClient mOkHttpClient = null;

    private Retrofit mRetrofit = null;

    private Api mApi;

    private HttpMgr() throws Exception {
        // Config.sApiUrl must be set before the first getApi call; otherwise construction throws
        // and no client is built.
        if(TextUtils.isEmpty(Config.sApiUrl)) {
            throw new Exception("Base url is null!");
        }

        mOkHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(new LogInterceptor())
                .addInterceptor(new CommonParamsInterceptor() {
                    @Override
                    public String getAuthorization() {
                        // Read on every request rather than cached, so it reflects the current
                        // saved login; an empty stored string means no login, and loginData
                        // becomes null.
                        String cache = PreferencesRepository.getDefaultInstance().getString("PREFERENCE_LOGIN_DATA", "");
                        LoginData loginData = "".equals(cache) ? null : GsonUtils.toObject(cache, LoginData.class);
                        return LoginData.getAuthorization(loginData);
                    }
                })
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .build();

        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .baseUrl(Config.sApiUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        mApi = mRetrofit.create(Api.class);
    }

    private static HttpMgr getInstance() {
        if(INSTANCE == null) {
            // On failure INSTANCE stays null, so the next call tries to build the client again.
            try {
                INSTANCE = new HttpMgr();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return INSTANCE;
    }

    public static Api getApi() {
        // If construction failed, getInstance returns null and requireNonNull throws a
        // NullPointerException here instead of returning a null Api.
        return Objects.requireNonNull(getInstance()).mApi;
    }
}
