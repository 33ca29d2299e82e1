/*
 * Passes each SMS request for a phone number (register, bind phone, login, password change,
 * current mobile) straight to one wrapped SmsDataSource. The caller's StringCallback is handed
 * through unchanged. Callers first get the shared instance through getInstance, which fixes the
 * delegate on its first call.
 */
package com.talrinex.data.common.sms;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Objects;

public class SmsRepository implements SmsDataSource {
    private static SmsRepository INSTANCE = null;
    private final SmsDataSource mDataSource;
    private SmsRepository(SmsDataSource dataSource) {
        // requireNonNull makes a null source fail here, when the instance is built, rather than on
        // the first forwarded request.
        mDataSource = Objects.requireNonNull(dataSource);
    }

    public static SmsRepository getInstance(SmsDataSource dataSource) {
        // Only the first call's dataSource is kept; later calls return the existing instance and
        // ignore their argument.
        if(null == INSTANCE) {
            INSTANCE = new SmsRepository(dataSource);
        }
        return INSTANCE;
    }

    @Override
    public void smsRegister(String phone, DataSourceCallbacks.StringCallback callback) {
        mDataSource.smsRegister(phone, callback);
    }

    @Override
    public void smsBindPhone(String phone, DataSourceCallbacks.StringCallback callback) {
        mDataSource.smsBindPhone(phone, callback);
    }

    @Override
    public void smsLogin(String phone, DataSourceCallbacks.StringCallback callback) {
        mDataSource.smsLogin(phone, callback);
    }

    @Override
    public void smsModifyPassword(String phone, DataSourceCallbacks.StringCallback callback) {
        mDataSource.smsModifyPassword(phone, callback);
    }

    @Override
    public void smsCurrentMobile(String phone, DataSourceCallbacks.StringCallback callback) {
        mDataSource.smsCurrentMobile(phone, callback);
    }
}
