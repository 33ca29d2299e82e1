/*
 * Forwards the verification step of SMS flows to one wrapped SmsAuthDataSource: a phone number
 * plus the received code, for registration, phone binding, password change and current-mobile
 * checks. Each caller's StringCallback is passed through unchanged, and getInstance creates the
 * shared instance once.
 */
package com.talrinex.data.common.sms.auth;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Objects;

public class SmsAuthRepository implements SmsAuthDataSource {
    private static SmsAuthRepository INSTANCE = null;
    private final SmsAuthDataSource mDataSource;
    private SmsAuthRepository(SmsAuthDataSource dataSource) {
        // A null source throws here at construction, so forwarding methods never see a null
        // delegate.
        mDataSource = Objects.requireNonNull(dataSource);
    }

    public static SmsAuthRepository getInstance(SmsAuthDataSource dataSource) {
        // The first dataSource given wins; any later argument is ignored once INSTANCE exists.
        if(null == INSTANCE) {
            INSTANCE = new SmsAuthRepository(dataSource);
        }
        return INSTANCE;
    }

    @Override
    public void smsRegisterAuth(String phone, String code, DataSourceCallbacks.StringCallback callback) {
        mDataSource.smsRegisterAuth(phone, code, callback);
    }

    @Override
    public void smsBindPhoneAuth(String phone, String code, DataSourceCallbacks.StringCallback callback) {
        mDataSource.smsBindPhoneAuth(phone, code, callback);
    }

    @Override
    public void smsModifyPasswordAuth(String phone, String code, DataSourceCallbacks.StringCallback callback) {
        mDataSource.smsModifyPasswordAuth(phone, code, callback);
    }

    @Override
    public void smsCurrentMobileAuth(String phone, String code, DataSourceCallbacks.StringCallback callback) {
        mDataSource.smsCurrentMobileAuth(phone, code, callback);
    }
}
