/*
 * Concatenates strings with no separator logic, so join and joinPath give the same result.
 * appendPath writes into the caller's builder, so anything already in it stays at the front.
 */
package common.util;

/**
 * Joins path pieces as plain strings (the caller gives the separators).
 */
public final class FilePathUtils {
    private FilePathUtils() {
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static String joinPath(String dir, String child) {
        return dir + child;
    }

    /**
     * With a builder already holding "x", appendPath(builder, "/d", "/f") returns "x/d/f" and
     * leaves the builder holding that text.
     */
    public static String appendPath(StringBuilder builder, String dir, String child) {
        return builder.append(dir).append(child).toString();
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
