package app.storage;

import java.io.File;

/**
 * Directories the app keeps its files in. dbDir is filled by the first DatabaseHelper that keeps
 * its database on external storage; baseDir names the app's folder under the root directory.
 */
public final class StorageDirs {
    public static File dbDir;
    public static String baseDir = "comic";

    private StorageDirs() {
    }
}
