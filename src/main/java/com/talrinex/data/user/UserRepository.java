/*
 * Forwards profile edits, mobile-number changes and password changes to one wrapped
 * UserDataSource, passing the caller's Callback through unchanged. getInstance builds the shared
 * instance once and keeps the first source it is given.
 */
package com.talrinex.data.user;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Objects;

public class UserRepository implements UserDataSource {
    private static UserRepository INSTANCE = null;
    private final UserDataSource mDataSource;
    private UserRepository(UserDataSource dataSource) {
        mDataSource = Objects.requireNonNull(dataSource);
    }

    public static UserRepository getInstance(UserDataSource dataSource) {
        // Only the first call creates the instance; its dataSource must be non-null or the
        // constructor throws.
        if(null == INSTANCE) {
            INSTANCE = new UserRepository(dataSource);
        }
        return INSTANCE;
    }

    /**
     * gender is a boxed Integer, so a null value is passed through to the data source as given.
     */
    @Override
    public void edit(String nickName, String avatar, Integer gender, String signature, DataSourceCallbacks.Callback callback) {
        mDataSource.edit(nickName, avatar, gender, signature, callback);
    }

    @Override
    public void changeMobile(String mobile, String password, String code, DataSourceCallbacks.Callback callback) {
        mDataSource.changeMobile(mobile, password, code, callback);
    }

    /**
     * The files argument is forwarded unchanged alongside both passwords.
     */
    @Override
    public void changePassword(String oldPassword, String newPassword, String files, DataSourceCallbacks.Callback callback) {
        mDataSource.changePassword(oldPassword, newPassword, files, callback);
    }
}
