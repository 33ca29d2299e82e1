/*
 * Shares single wildcard-typed instances of this empty class and of its nested class a_3.
 */
package d2;

public class a_2<R> implements b<R> {

    public static final a_2<?> a = new a_2<>();

    public static final c<?> b = new a_3<>();

    public static class a_3<R> implements c<R> {
    }

}
