package storage;

import android.content.Context;

import config.AppConfig;
import prefs.PreferenceStore;

/**
 * Holds the app's one PreferenceStore, made from AppConfig.context on first use (and again when the
 * application context is another one).
 */
public class DatabaseHandle {
    private static DatabaseHandle instance;
    private final Context context;
    public final PreferenceStore store;

    private DatabaseHandle(Context context) {
        this.context = context;
        this.store = new PreferenceStore(context, AppConfig.PREFS_NAME);
    }

    public static synchronized DatabaseHandle getInstance() {
        if (instance == null || instance.context != AppConfig.context) {
            instance = new DatabaseHandle(AppConfig.context);
        }
        return instance;
    }
}
