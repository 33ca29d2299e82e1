/*
 * Forwards phone-and-password, SMS-code and social logins, plus logout, to one wrapped
 * LoginDataSource. Each caller's callback is passed through unchanged, so results arrive straight
 * from the data source.
 */
package com.talrinex.data.login;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Objects;

/**
 * Class that forwards authentication requests to the given data source.
 */

public class LoginRepository implements LoginDataSource {

    /**
     * Created by the first getInstance call; later calls return it and ignore their dataSource
     * argument, so the first source given serves every caller.
     */
    private static LoginRepository INSTANCE = null;
    private final LoginDataSource mDataSource;

    public static LoginRepository getInstance(LoginDataSource dataSource) {
        if(null == INSTANCE) {
            INSTANCE = new LoginRepository(dataSource);
        }
        return INSTANCE;
    }

    private LoginRepository(LoginDataSource dataSource) {
        // A null source throws here, when the instance is first built, instead of on a later login
        // call.
        mDataSource = Objects.requireNonNull(dataSource);
    }

    @Override
    public void loginPhone(String phone, String password, DataSourceCallbacks.LoginDataCallback callback) {
        mDataSource.loginPhone(phone, password, callback);
    }

    @Override
    public void loginSms(String phone, String code, DataSourceCallbacks.LoginDataCallback callback) {
        mDataSource.loginSms(phone, code, callback);
    }

    @Override
    public void loginSocial(int nameType, String openId, String accessToken, DataSourceCallbacks.LoginDataCallback callback) {
        mDataSource.loginSocial(nameType, openId, accessToken, callback);
    }

    @Override
    public void logout(DataSourceCallbacks.Callback callback) {
        mDataSource.logout(callback);
    }
}
