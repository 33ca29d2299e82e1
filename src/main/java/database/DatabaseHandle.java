package database;

/**
 * An open database, handed out by RecognitionRepository.getDatabase: database is the
 * android.database.sqlite.SQLiteDatabase.
 */
public class DatabaseHandle {
    public Object database;

    public DatabaseHandle(Object database) {
        this.database = database;
    }
}
