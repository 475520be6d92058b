/*
 * Maps loginTypeBean objects to table LOGIN_TYPE_BEAN, whose TYPE column is a NOT NULL INTEGER
 * holding the int type. Statements bind id at position 1 when it is present and type at position
 * 2. Cursors give id at offset and type at offset+1. DaoMaster creates and drops the table, and
 * DaoSession routes every loginTypeBean to this DAO.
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
 * DAO for table "LOGIN_TYPE_BEAN", as greenDAO's generator writes it.
 */
public class loginTypeBeanDao extends AbstractDao<loginTypeBean, Long> {

    public static final String TABLENAME = "LOGIN_TYPE_BEAN";

    /**
     * Properties of entity loginTypeBean.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * int.class is a primitive, so the column is NOT NULL.
         */
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
    }

    public loginTypeBeanDao(DaoConfig config) {
        super(config);
    }

    public loginTypeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_TYPE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL);"); // 1: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_TYPE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, loginTypeBean entity) {
        // Reused statements keep their old bindings, so they are cleared before each entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Always bound, since an int cannot be null: a type of 3 binds 3L, and an unset type binds
        // 0.
        stmt.bindLong(2, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, loginTypeBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the entity's first column, offset + 0, and a NULL there gives a null id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public loginTypeBean readEntity(Cursor cursor, int offset) {
        // getInt reads TYPE straight back, since that column is never NULL.
        loginTypeBean entity = new loginTypeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), //
            cursor.getInt(offset + 1) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, loginTypeBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(loginTypeBean entity, long rowId) {
        // Sets the generated row id on the object, turning an unsaved entity into one with a key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(loginTypeBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(loginTypeBean entity) {
        // Expects a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets refresh reload an existing object through the three-argument readEntity.
        return true;
    }

}
