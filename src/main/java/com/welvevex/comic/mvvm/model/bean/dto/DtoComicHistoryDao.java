/*
 * Maps DtoComicHistory objects to rows of one SQLite table keyed by a Long. bindValues writes an
 * entity's fields into statement slots 1 to 6, readEntity and readKey read them back from a cursor
 * starting at a column offset, and updateKeyAfterInsert copies the new row id into the entity.
 * Column order is the same in the Properties ordinals, the CREATE statement, the bind slots and
 * the cursor offsets, so all four must change together.
 */
package com.welvevex.comic.mvvm.model.bean.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DTO_COMIC_HISTORY", written as greenDAO 3.3.0's generator writes it.
 */
public class DtoComicHistoryDao extends AbstractDao<DtoComicHistory, Long> {

    /**
     * Must match the quoted name in createTable and dropTable, which spell it out rather than use
     * this constant.
     */
    public static final String TABLENAME = "DTO_COMIC_HISTORY";

    /**
     * Properties of entity DtoComicHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position and is used as the cursor offset in readEntity; the
         * key is stored in the column named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ComicId = new Property(1, String.class, "comicId", false, "COMIC_ID");
        public final static Property Uid = new Property(2, String.class, "uid", false, "UID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Cover = new Property(4, String.class, "cover", false, "COVER");
        public final static Property UpdateTime = new Property(5, long.class, "updateTime", false, "UPDATE_TIME");
    }


    public DtoComicHistoryDao(DaoConfig config) {
        super(config);
    }

    public DtoComicHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "DTO_COMIC_HISTORY"
        // (...), so a second call leaves the table alone; with false, a second call fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DTO_COMIC_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COMIC_ID\" TEXT," + // 1: comicId
                "\"UID\" TEXT," + // 2: uid
                "\"TITLE\" TEXT," + // 3: title
                "\"COVER\" TEXT," + // 4: cover
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 5: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DTO_COMIC_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DtoComicHistory entity) {
        // Clears the values left from the previous entity, because a null field below leaves its
        // slot unbound; without this, a reused statement would carry the earlier value over.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so the INTEGER PRIMARY KEY AUTOINCREMENT column gets a
        // fresh row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String comicId = entity.getComicId();
        if (comicId != null) {
            stmt.bindString(2, comicId);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(5, cover);
        }
        // Bound without a check because the field is a primitive; an unset time is stored as 0.
        stmt.bindLong(6, entity.getUpdateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DtoComicHistory entity) {
        // Makes the same bindings as the DatabaseStatement form above, for Android's raw statement
        // type; a change to one must also go into the other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String comicId = entity.getComicId();
        if (comicId != null) {
            stmt.bindString(2, comicId);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(5, cover);
        }
        stmt.bindLong(6, entity.getUpdateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0; a NULL there gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DtoComicHistory readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset + 5 in schema order and turns a NULL text column into
        // null; updateTime is read without a null check because its column is NOT NULL.
        DtoComicHistory entity = new DtoComicHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // comicId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cover
            cursor.getLong(offset + 5) // updateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DtoComicHistory entity, int offset) {
        // Overwrites each field of an existing entity in the same column order as the
        // constructor-based read above, so both must list the columns identically.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setComicId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCover(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpdateTime(cursor.getLong(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(DtoComicHistory entity, long rowId) {
        // For example, an entity inserted with a null id that lands in row 7 leaves here with id
        // 7, and 7 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DtoComicHistory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DtoComicHistory entity) {
        // True only once an id is set, either by the caller or by updateKeyAfterInsert after an
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
