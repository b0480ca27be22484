package app.util.common.file;

import java.io.File;

/**
 * Builds relative paths under external storage.
 */
public final class PathUtils {
    private PathUtils() {
    }

    /** The root directory of the given name, relative to external storage. */
    public static String getRootDir(String name) {
        return join(name);
    }

    /** Joins the non-empty parts with the file separator, without doubled separators. */
    public static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part == null) {
                continue;
            }
            String trimmed = part;
            while (trimmed.startsWith(File.separator)) {
                trimmed = trimmed.substring(1);
            }
            while (trimmed.endsWith(File.separator)) {
                trimmed = trimmed.substring(0, trimmed.length() - 1);
            }
            if (trimmed.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(File.separator);
            }
            sb.append(trimmed);
        }
        return sb.toString();
    }
}
