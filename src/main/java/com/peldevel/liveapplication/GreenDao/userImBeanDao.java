/*
 * Maps userImBean to the USER_IM_BEAN table for greenDAO. createTable and dropTable manage the
 * table, bindValues writes an entity's fields into insert or update statements, and readEntity and
 * readKey rebuild entities from cursor rows. Column order is the same in all of them: id, then
 * user id, then user sig. After an insert with a null id, the row id SQLite assigns is written
 * back to the entity through updateKeyAfterInsert.
 */
package com.peldevel.liveapplication.GreenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_IM_BEAN", as greenDAO's generator writes it.
 */
public class userImBeanDao extends AbstractDao<userImBean, Long> {

    public static final String TABLENAME = "USER_IM_BEAN";

    /**
     * Properties of entity userImBean.
     */
    public static class Properties {
        /**
         * The first argument is the column position, which must match the cursor offsets in
         * readEntity and, plus one, the bind indexes in bindValues; id is the primary key stored
         * in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property UserSig = new Property(2, String.class, "userSig", false, "USER_SIG");
    }

    public userImBeanDao(DaoConfig config) {
        super(config);
    }

    public userImBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_IM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT ," + // 1: userId
                "\"USER_SIG\" TEXT);"); // 2: userSig
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_IM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, userImBean entity) {
        // Clearing first leaves every skipped null field unbound, which SQLite reads as NULL;
        // without it a reused statement would keep the previous entity's value for that column.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so AUTOINCREMENT picks the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String userSig = entity.getUserSig();
        if (userSig != null) {
            stmt.bindString(3, userSig);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, userImBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String userSig = entity.getUserSig();
        if (userSig != null) {
            stmt.bindString(3, userSig);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public userImBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so rows that hold other columns
        // first can still be read; a NULL column becomes null rather than 0 or an empty string.
        userImBean entity = new userImBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), //
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // userSig
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, userImBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserSig(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(userImBean entity, long rowId) {
        // Example: inserting an entity with id null that SQLite stores as row 7 sets its id to 7,
        // so later updates and deletes find that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(userImBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(userImBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
