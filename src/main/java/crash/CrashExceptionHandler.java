package crash;

/**
 * The default uncaught-exception handler while the crash guard is installed.
 */
public class CrashExceptionHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        CrashGuard.callback.uncaughtException(thread, e);
    }
}
