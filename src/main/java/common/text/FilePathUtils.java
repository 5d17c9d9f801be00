/*
 * Two string helpers: one starts a builder with given text, the other appends a number's decimal
 * digits to a prefix.
 */
package common.text;

/**
 * String building for stored values.
 */
public final class FilePathUtils {
    private FilePathUtils() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * For example, concat("id", 42) gives "id42".
     */
    public static String concat(String prefix, long value) {
        return prefix + value;
    }
}
