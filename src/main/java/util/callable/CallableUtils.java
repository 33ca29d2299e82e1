package util.callable;

public final class CallableUtils<R> {

    /**
     * Invokes the callable and returns its value. Any exception thrown
     * by the callable is wrapped in a RuntimeException.
     */
    public static Object callUnchecked(SerializableCallable callable) {

        // SerializableCallable.call declares no checked exceptions, so only unchecked ones reach
        // this catch, and they are still wrapped rather than rethrown as they are.
        try {
            return callable.call();
        }
        catch (Exception e) {
            // The caught exception is kept as the cause.
            throw new RuntimeException(e);
        }
    }
}
