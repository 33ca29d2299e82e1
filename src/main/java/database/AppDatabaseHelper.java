package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's two SQLite stores, chosen by the second constructor argument: 0 is the imported audio
 * (table audioData, one row a name), 1 the saved records (table scriptData, one row a ScriptBean,
 * keyed by id).
 */
public class AppDatabaseHelper extends SQLiteOpenHelper {
    private final int store;

    public AppDatabaseHelper(Context context, int store) {
        super(context, store == 0 ? "audio.db" : "script.db", null, 1);
        this.store = store;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (store == 0) {
            db.execSQL("create table audioData (name text primary key, time text, duration text, path text)");
        } else {
            db.execSQL("create table scriptData (id integer primary key, account text, title text, textCount text, "
                    + "time text, duration text, path text, content text, fromType text, durations integer)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far: nothing to migrate.
    }
}
