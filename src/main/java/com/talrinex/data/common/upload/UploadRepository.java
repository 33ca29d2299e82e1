/*
 * Hands upload requests, a path and a file string, to one wrapped UploadDataSource, with results
 * returned through the caller's StringCallback. getInstance creates the shared instance once and
 * keeps the first source given.
 */
package com.talrinex.data.common.upload;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Objects;

public class UploadRepository implements UploadDataSource {
    private static UploadRepository INSTANCE = null;
    private final UploadDataSource mDataSource;
    private UploadRepository(UploadDataSource dataSource) {
        mDataSource = Objects.requireNonNull(dataSource);
    }

    public static UploadRepository getInstance(UploadDataSource dataSource) {
        if(null == INSTANCE) {
            INSTANCE = new UploadRepository(dataSource);
        }
        return INSTANCE;
    }

    @Override
    public void request(String path, String file, DataSourceCallbacks.StringCallback callback) {
        mDataSource.request(path, file, callback);
    }
}
