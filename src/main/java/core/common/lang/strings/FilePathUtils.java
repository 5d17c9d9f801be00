package core.common.lang.strings;

/**
 * String building for query text.
 */
public final class FilePathUtils {
    private FilePathUtils() {
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }
}
