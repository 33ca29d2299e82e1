/*
 * Serves a fixed list of audio rows to the app's content resolver queries, registered under
 * MediaStore's authority. Tests add rows with add, which keeps them sorted newest first. query
 * builds a MatrixCursor with the asked columns of each row, and filters only on an "_id=?"
 * selection.
 */
package com.elvelio.recording;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's audio as MediaStore's "media" provider gives it to the app: rows of _id,
 * _display_name, date_added (s), duration (ms) and _data, for the projection asked, newest first;
 * a selection "_id=?" picks one row.
 */
public class MediaStoreRows extends ContentProvider {
    private static final String[] COLUMNS = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA};
    private final List<Object[]> rows = new ArrayList<>();

    /**
     * Returns the provider that Robolectric created and registered, so calls to add can be chained
     * on it.
     */
    static MediaStoreRows install() {
        return Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
    }

    MediaStoreRows add(long id, String path, long addedSeconds, long durationMs) {
        // The display name is the text after the last '/', or the whole path when the path has no
        // '/'.
        rows.add(0, new Object[]{id, path.substring(path.lastIndexOf('/') + 1), addedSeconds, durationMs, path});
        // The sort puts rows newest first by date_added. It is stable, so among equal times the
        // row added last stays first.
        rows.sort((a, b) -> Long.compare((Long) b[2], (Long) a[2]));
        return this;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A null projection asks for all five columns.
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] row : rows) {
            // The URI, the sort order and any other selection are ignored, so every row is
            // returned.
            if ("_id=?".equals(selection) && !String.valueOf(row[0]).equals(selectionArgs[0])) {
                continue;
            }
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // Each asked column is found by its place in COLUMNS, so the cursor follows the
                // projection's order.
                values[i] = row[List.of(COLUMNS).indexOf(columns[i])];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    /**
     * Only query gives data; these answer null or zero.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
