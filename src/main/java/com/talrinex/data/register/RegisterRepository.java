/*
 * Forwards account registration and social-account phone binding to one wrapped
 * RegisterDataSource. Every field and the caller's Callback pass through without being checked or
 * changed.
 */
package com.talrinex.data.register;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Objects;

public class RegisterRepository implements RegisterDataSource {
    private static RegisterRepository INSTANCE = null;
    private final RegisterDataSource mDataSource;

    private RegisterRepository(RegisterDataSource dataSource) {
        mDataSource = Objects.requireNonNull(dataSource);
    }

    public static RegisterRepository getInstance(RegisterDataSource dataSource) {
        // The instance is built once; a different dataSource passed later is ignored.
        if(null == INSTANCE) {
            INSTANCE = new RegisterRepository(dataSource);
        }
        return INSTANCE;
    }

    @Override
    public void register(String mobile, String password, String code, String inviter, DataSourceCallbacks.Callback callback) {
        mDataSource.register(mobile, password, code, inviter, callback);
    }

    /**
     * nameType arrives as a String but authorType as a long; both reach the data source exactly as
     * given, along with openId and nickName.
     */
    @Override
    public void bindPhone(String mobile, String password, String code, String inviter, String nameType, long authorType, String openId, String nickName, DataSourceCallbacks.Callback callback) {
        mDataSource.bindPhone(mobile, password, code, inviter, nameType, authorType, openId, nickName, callback);
    }
}
