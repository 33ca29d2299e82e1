/*
 * Declares an empty generic interface with no methods, implemented by a_2.
 */
package d2;

public interface b<R> {
}
