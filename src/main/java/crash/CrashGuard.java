package crash;

/**
 * The crash guard that RecordApplication installs once: exceptions on the main looper and uncaught
 * exceptions on other threads go to {@link #callback} instead of ending the app.
 */
public final class CrashGuard {
    public static boolean installed;
    public static Thread.UncaughtExceptionHandler callback;

    private CrashGuard() {
    }
}
