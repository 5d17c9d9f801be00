package util;

/**
 * Joins a path and a file suffix.
 */
public final class FilePathUtils {
    private FilePathUtils() {
    }

    public static String concat(String path, String suffix) {
        return path + suffix;
    }
}
