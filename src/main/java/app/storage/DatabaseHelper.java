/*
 * Opens the SQLite database holding the greenDAO tables, either through the normal
 * SQLiteOpenHelper path or from a file on external storage. When fromCache is false and storage is
 * mounted, or a directory was already cached, the constructor resolves the directory into the
 * static StorageDirs.dbDir and ensures a file named after the database exists there. Both getters
 * open that file directly when it is set, otherwise defer to the superclass. In both cases they
 * run onCreate so missing tables get created.
 */
package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.welvevex.comic.mvvm.model.bean.dto.DaoMaster;

import org.greenrobot.greendao.database.StandardDatabase;

import java.io.File;

import app.util.common.file.PathUtils;

public class DatabaseHelper extends SQLiteOpenHelper {
    public File databaseFile;

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, boolean fromCache) {
        super(context, name, null, version);
        this.databaseFile = null;
        // Unless fromCache is set, the database is kept in a file on external storage
        if (!fromCache) {
            // The directory is resolved once per process and reused by every later instance; once
            // it is cached, the mounted-storage check is skipped.
            if (StorageDirs.dbDir == null) {
                String path = PathUtils.join(PathUtils.getRootDir("ulucu_huidian"), StorageDirs.baseDir, "database");
                // Without external storage the database stays in the app's own database folder.
                if (!Environment.getExternalStorageState().equals("mounted")) {
                    // databaseFile stays null here, so both getters use the superclass database.
                    return;
                }
                File dir = new File(Environment.getExternalStorageDirectory(), path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                StorageDirs.dbDir = dir;
            }
            // Each database name gets its own file inside the shared directory.
            File file = new File(StorageDirs.dbDir, name);
            this.databaseFile = file;
            try {
                if (!file.exists()) {
                    this.databaseFile.createNewFile();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs on every open (see getReadableDatabase), so tables are created only when missing.
        DaoMaster.createAllTables(new StandardDatabase(db), true);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops every table and recreates it, losing stored rows. This only runs on the superclass
        // path, because the direct file opens below do no version check.
        DaoMaster.dropAllTables(new StandardDatabase(db), true);
        onCreate(db);
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        SQLiteDatabase database;
        File file = this.databaseFile;
        if (file == null) {
            database = super.getReadableDatabase();
        } else {
            // The opened database is not kept by the helper, so each call returns a new handle
            // that the helper's close() does not close, and the constructor's version number is
            // never applied to it.
            database = SQLiteDatabase.openOrCreateDatabase(file, null);
        }
        onCreate(database);
        return database;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase database;
        File file = this.databaseFile;
        if (file == null) {
            database = super.getWritableDatabase();
        } else {
            database = SQLiteDatabase.openOrCreateDatabase(file, null);
        }
        onCreate(database);
        return database;
    }
}
