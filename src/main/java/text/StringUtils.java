package text;

/**
 * String building: the parts joined with no separator, as text or as a builder to go on with.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** A builder holding the parts, in order. */
    public static StringBuilder newBuilder(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** A builder holding text. */
    public static StringBuilder of(String text) {
        return new StringBuilder().append(text);
    }

    /** The parts joined, each as String.valueOf gives it: concat(12L, "") is "12". */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
