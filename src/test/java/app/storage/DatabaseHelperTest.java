/*
 * Checks where DatabaseHelper puts its SQLite file and that rows survive reopening. With external
 * storage removed, the file lands in the app's own database path and StorageDirs.dbDir stays null.
 * With storage mounted, the file lands under the external storage directory, and a later helper
 * with the same name reads back the row. The After method resets the static dbDir so that one
 * test's directory does not leak into the next.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import com.welvevex.comic.mvvm.model.bean.dto.DaoMaster;
import com.welvevex.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.welvevex.comic.mvvm.model.bean.dto.DtoComicHistoryDao;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

import testing.AppTest;

public class DatabaseHelperTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetDatabases() {
        // dbDir is static and gets set by a helper built with storage mounted; clearing it keeps
        // that state out of later tests.
        StorageDirs.dbDir = null;
    }

    private static DtoComicHistoryDao historyDao(android.database.sqlite.SQLiteDatabase db) {
        // Wraps the open database in a greenDAO DaoMaster session to get the history DAO.
        return new DaoMaster(db).newSession().getDtoComicHistoryDao();
    }

    @Test
    public void keepsTheDatabaseFileUnderExternalStorage() {
        // Without external storage the database stays in the app's own folder, and nothing is remembered.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // The arguments are the context, the file name, a null factory, version 1 and a flag that
        // is false in every call here.
        historyDao(new DatabaseHelper(app, "books.db", null, 1, false).getWritableDatabase())
                .insert(new DtoComicHistory(null, "c1", "u1", "Sun", "s.png", 1L));
        assertTrue(app.getDatabasePath("books.db").exists());
        assertNull(StorageDirs.dbDir);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DatabaseHelper helper = new DatabaseHelper(app, "books.db", null, 1, false);
        File file = new File(Environment.getExternalStorageDirectory(), "ulucu_huidian/comic/database/books.db");
        assertEquals(file, helper.databaseFile);
        // The external file already exists after construction, before any database is opened.
        assertTrue(file.exists());

        historyDao(helper.getWritableDatabase()).insert(new DtoComicHistory(null, "c7", "u1", "Moon", "m.png", 5L));

        // A later helper opens the same file; creating the tables again keeps the rows.
        List<DtoComicHistory> rows = historyDao(new DatabaseHelper(app, "books.db", null, 1, false)
                .getReadableDatabase()).loadAll();
        // Only one row is found: the first insert went to the internal file, not this one.
        assertEquals(1, rows.size());
        assertEquals("Moon", rows.get(0).getTitle());
        // The update time reads back as 5L, the last constructor argument of the inserted row.
        assertEquals(5L, rows.get(0).getUpdateTime());
    }
}
