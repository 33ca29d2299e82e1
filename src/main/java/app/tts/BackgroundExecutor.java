/*
 * Holds a one-thread scheduled executor and a callable whose result never depends on its input.
 */
package app.tts;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class BackgroundExecutor {
  public final ScheduledExecutorService scheduler;

  public BackgroundExecutor() {
    scheduler = Executors.newScheduledThreadPool(1);
  }

  public static class ZeroResultCallable implements Callable {
    /**
     * The byte array, offset and length are not stored, and call returns 0 every time.
     */
    public ZeroResultCallable(byte[] data, int offset, int length) {}

    @Override
    public Object call() {
      return Integer.valueOf(0);
    }
  }
}
