package app.common.util.path;

/**
 * File name helpers.
 */
public final class FilePathUtils {
    private FilePathUtils() {
    }

    /** The path with the suffix added, e.g. a temporary download name. */
    public static String appendSuffix(String path, String suffix) {
        return path + suffix;
    }
}
