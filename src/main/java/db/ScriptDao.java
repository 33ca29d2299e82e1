package db;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elvelio.recording.bean.AudioBean;
import com.elvelio.recording.bean.ScriptBean;

import java.util.ArrayList;
import java.util.List;

import database.AppDatabaseHelper;

/**
 * The saved records (table scriptData) and the imported audio (table audioData). Lists come back
 * as ArrayLists, the records newest first.
 */
public final class ScriptDao {
    private static final String TABLE = "scriptData";

    private ScriptDao() {
    }

    /** Stores the record, replacing the one with the same id. */
    public static void insert(Context context, ScriptBean script) {
        ContentValues values = new ContentValues();
        values.put("id", script.getId());
        values.put("account", script.getAccount());
        values.put("title", script.getTitle());
        values.put("textCount", script.getTextCount());
        values.put("time", script.getTime());
        values.put("duration", script.getDuration());
        values.put("path", script.getPath());
        values.put("content", script.getContent());
        values.put("fromType", script.getFromType());
        values.put("durations", script.getDurations());
        SQLiteDatabase db = new AppDatabaseHelper(context, 1).getWritableDatabase();
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    /** The record with this id, or null. */
    public static ScriptBean getById(Context context, long id) {
        List<ScriptBean> scripts = query(context, "id=?", new String[]{String.valueOf(id)});
        return scripts.isEmpty() ? null : scripts.get(0);
    }

    /** Every record, newest first. */
    public static List<ScriptBean> queryScripts(Context context) {
        return query(context, null, null);
    }

    /** Deletes the record and returns the ones left. */
    public static List<ScriptBean> delete(Context context, long id) {
        SQLiteDatabase db = new AppDatabaseHelper(context, 1).getWritableDatabase();
        db.delete(TABLE, "id=?", new String[]{String.valueOf(id)});
        db.close();
        return queryScripts(context);
    }

    /** Gives the record a new title and returns every record. */
    public static List<ScriptBean> rename(Context context, String title, long id) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        SQLiteDatabase db = new AppDatabaseHelper(context, 1).getWritableDatabase();
        db.update(TABLE, values, "id=?", new String[]{String.valueOf(id)});
        db.close();
        return queryScripts(context);
    }

    /**
     * Opens the record on its detail screen, AudioShowActivity, which reads the long extra "id". The
     * screen is named by its class name so that the store does not depend on the UI classes.
     */
    public static void open(Context context, long id) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.elvelio.recording.activity.AudioShowActivity");
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /** The imported audio files. Their length in ms is not stored, so durations is 0. */
    public static List<AudioBean> queryAudios(Context context) {
        List<AudioBean> audios = new ArrayList<>();
        SQLiteDatabase db = new AppDatabaseHelper(context, 0).getReadableDatabase();
        Cursor cursor = db.query("audioData", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            audios.add(new AudioBean(
                    cursor.getString(cursor.getColumnIndexOrThrow("name")),
                    cursor.getString(cursor.getColumnIndexOrThrow("time")),
                    cursor.getString(cursor.getColumnIndexOrThrow("duration")),
                    cursor.getString(cursor.getColumnIndexOrThrow("path")),
                    0L));
        }
        cursor.close();
        db.close();
        return audios;
    }

    private static List<ScriptBean> query(Context context, String selection, String[] selectionArgs) {
        List<ScriptBean> scripts = new ArrayList<>();
        SQLiteDatabase db = new AppDatabaseHelper(context, 1).getReadableDatabase();
        Cursor cursor = db.query(TABLE, null, selection, selectionArgs, null, null, "time desc");
        while (cursor.moveToNext()) {
            scripts.add(new ScriptBean(
                    cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("account")),
                    cursor.getString(cursor.getColumnIndexOrThrow("title")),
                    cursor.getString(cursor.getColumnIndexOrThrow("textCount")),
                    cursor.getString(cursor.getColumnIndexOrThrow("time")),
                    cursor.getString(cursor.getColumnIndexOrThrow("duration")),
                    cursor.getString(cursor.getColumnIndexOrThrow("path")),
                    cursor.getString(cursor.getColumnIndexOrThrow("content")),
                    cursor.getString(cursor.getColumnIndexOrThrow("fromType")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("durations"))));
        }
        cursor.close();
        db.close();
        return scripts;
    }
}
