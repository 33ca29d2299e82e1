package util.callable;

import java.io.Serializable;

/**
 * Serializable applies only as far as everything the implementation captures is serializable too.
 */
public interface SerializableCallable<R> extends Serializable {
    /**
     * Calls the operation and returns the return value or throws an
     * exception.
     */
    R call();

    R callWithRuntimeException();
}
