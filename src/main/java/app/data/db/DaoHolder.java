package app.data.db;

import android.content.Context;

import com.welvevex.comic.mvvm.model.bean.dto.DaoMaster;
import com.welvevex.comic.mvvm.model.bean.dto.DaoSession;
import com.welvevex.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.welvevex.comic.mvvm.model.bean.dto.DtoComicHistoryDao;

import org.greenrobot.eventbus.EventBus;

import app.data.DataBus;
import app.storage.DatabaseHelper;
import core.base.event.BusEvent;

/**
 * Holds the one greenDAO session of the app's local database (reading history), opened through
 * DatabaseHelper, whose onCreate creates the tables.
 */
public final class DaoHolder {
    public static final String DATABASE_NAME = "comic.db";

    /** Null until init has run. */
    public static DaoSession daoSession;

    private DaoHolder() {
    }

    /** Opens the database and the session once; later calls keep the open session. */
    public static DaoSession init(Context context) {
        if (daoSession == null) {
            DatabaseHelper helper = new DatabaseHelper(context.getApplicationContext(), DATABASE_NAME,
                    null, DaoMaster.SCHEMA_VERSION, true);
            daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
        }
        return daoSession;
    }

    /**
     * Records that the current user (DataBus.userId, empty when signed out) opened a comic now:
     * its history row is replaced by one with the current time, so it comes first. BusEvent 102 tells
     * the history page to reload.
     */
    public static void recordHistory(Context context, String comicId, String title, String cover) {
        DtoComicHistoryDao dao = init(context).getDtoComicHistoryDao();
        dao.queryBuilder()
                .where(DtoComicHistoryDao.Properties.ComicId.eq(comicId),
                        DtoComicHistoryDao.Properties.Uid.eq(DataBus.userId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        dao.insert(new DtoComicHistory(null, comicId, DataBus.userId, title, cover,
                System.currentTimeMillis()));
        EventBus.getDefault().post(new BusEvent<Object>(102, comicId));
    }
}
