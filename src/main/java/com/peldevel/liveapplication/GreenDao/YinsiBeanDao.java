/*
 * Maps YinsiBean objects to table YINSI_BEAN, where the boolean isSelect lives in the NOT NULL
 * INTEGER column IS_SELECT. Writes bind id at position 1 only when it is set, and isSelect at
 * position 2 as 1 or 0. Reads turn column offset+1 back into a boolean. DaoMaster creates and
 * drops the table, and DaoSession uses this DAO for every YinsiBean.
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
 * DAO for table "YINSI_BEAN", as greenDAO's generator writes it.
 */
public class YinsiBeanDao extends AbstractDao<YinsiBean, Long> {

    public static final String TABLENAME = "YINSI_BEAN";

    /**
     * Properties of entity YinsiBean.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * boolean.class marks a primitive, so the column is NOT NULL and is always bound.
         */
        public final static Property IsSelect = new Property(1, boolean.class, "isSelect", false, "IS_SELECT");
    }

    public YinsiBeanDao(DaoConfig config) {
        super(config);
    }

    public YinsiBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"YINSI_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IS_SELECT\" INTEGER NOT NULL);"); // 1: isSelect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"YINSI_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, YinsiBean entity) {
        // Cleared first because the statement is reused; only the id can be left unbound.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // true binds 1 and false binds 0, which fits the NOT NULL column.
        stmt.bindLong(2, entity.getIsSelect() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, YinsiBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIsSelect() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public YinsiBean readEntity(Cursor cursor, int offset) {
        // Any nonzero value reads as true: a stored 1 gives isSelect true, and 0 gives false.
        YinsiBean entity = new YinsiBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), //
            cursor.getShort(offset + 1) != 0 // isSelect
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, YinsiBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsSelect(cursor.getShort(offset + 1) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(YinsiBean entity, long rowId) {
        // Writes the row id chosen by SQLite onto the object so later updates and deletes find the
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(YinsiBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(YinsiBean entity) {
        // True only after the entity has been inserted or loaded, or after its id was set by hand.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
