package repository;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import database.DatabaseHandle;

/**
 * The store of the speech-translation results (table recognition_result, one row a result, keyed
 * by its uuid), opened once per application context.
 */
public final class RecognitionRepository {
    private static Context openedFor;
    private static DatabaseHandle handle;

    private RecognitionRepository() {
    }

    public static synchronized DatabaseHandle getDatabase(Context context) {
        Context appContext = context.getApplicationContext();
        if (handle == null || openedFor != appContext) {
            handle = new DatabaseHandle(new Helper(appContext).getWritableDatabase());
            openedFor = appContext;
        }
        return handle;
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, "recognition.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table recognition_result (_id text primary key, error_code integer, error_msg text, "
                    + "lang_from text, lang_to text, asr_result text, trans_result text)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Version 1 is the only schema so far: nothing to migrate.
        }
    }
}
