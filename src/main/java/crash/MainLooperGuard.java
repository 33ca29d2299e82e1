package crash;

import android.os.Looper;

/**
 * Runs the main looper inside a try block, so that an exception thrown by a message goes to
 * CrashGuard.callback and the looper goes on with the next message.
 */
public class MainLooperGuard implements Runnable {
    @Override
    public void run() {
        while (true) {
            try {
                Looper.loop();
                return;
            } catch (Throwable e) {
                CrashGuard.callback.uncaughtException(Looper.getMainLooper().getThread(), e);
            }
        }
    }
}
