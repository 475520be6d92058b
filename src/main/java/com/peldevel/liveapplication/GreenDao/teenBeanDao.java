/*
 * Maps teenBean objects to table TEEN_BEAN, which has four columns: _id, IS_TEEN as a NOT NULL 0/1
 * integer, and TEXT columns TEEN_PASSWORD and IS_SHOW_DATE that may hold NULL. Statement positions
 * run 1 to 4, and cursor columns run offset to offset+3 in the same order. Adding a field
 * therefore means changing createTable, both bindValues, both readEntity and Properties together.
 * DaoMaster creates and drops the table, and DaoSession hands this DAO every teenBean.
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
 * DAO for table "TEEN_BEAN", as greenDAO's generator writes it.
 */
public class teenBeanDao extends AbstractDao<teenBean, Long> {

    public static final String TABLENAME = "TEEN_BEAN";

    /**
     * Properties of entity teenBean.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals 0 to 3 here are the cursor offsets used in readEntity.
         */
        public final static Property IsTeen = new Property(1, boolean.class, "isTeen", false, "IS_TEEN");
        public final static Property TeenPassword = new Property(2, String.class, "teenPassword", false, "TEEN_PASSWORD");
        public final static Property IsShowDate = new Property(3, String.class, "isShowDate", false, "IS_SHOW_DATE");
    }

    public teenBeanDao(DaoConfig config) {
        super(config);
    }

    public teenBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // IS_TEEN is NOT NULL because it holds a primitive boolean; the two TEXT columns accept
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TEEN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IS_TEEN\" INTEGER NOT NULL ," + // 1: isTeen
                "\"TEEN_PASSWORD\" TEXT ," + // 2: teenPassword
                "\"IS_SHOW_DATE\" TEXT);"); // 3: isShowDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEEN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, teenBean entity) {
        // Clearing matters most here: with two optional strings, a reused statement would
        // otherwise keep the last entity's password or date when this one's is null.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // true binds 1 and false binds 0.
        stmt.bindLong(2, entity.getIsTeen() ? 1L : 0L);

        String teenPassword = entity.getTeenPassword();
        if (teenPassword != null) {
            // Bound only when set; an unbound position stays NULL after clearBindings.
            stmt.bindString(3, teenPassword);
        }

        String isShowDate = entity.getIsShowDate();
        if (isShowDate != null) {
            stmt.bindString(4, isShowDate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, teenBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIsTeen() ? 1L : 0L);

        String teenPassword = entity.getTeenPassword();
        if (teenPassword != null) {
            stmt.bindString(3, teenPassword);
        }

        String isShowDate = entity.getIsShowDate();
        if (isShowDate != null) {
            stmt.bindString(4, isShowDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from offset + 0, and a NULL there gives a null id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public teenBean readEntity(Cursor cursor, int offset) {
        // A cursor row of (5, 1, NULL, NULL) gives id 5, isTeen true and both strings null.
        teenBean entity = new teenBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), //
            cursor.getShort(offset + 1) != 0, // isTeen
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // teenPassword
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // isShowDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, teenBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Any nonzero IS_TEEN reads as true.
        entity.setIsTeen(cursor.getShort(offset + 1) != 0);
        entity.setTeenPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsShowDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(teenBean entity, long rowId) {
        // The row id from the insert becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(teenBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(teenBean entity) {
        // An id of null means the entity has not been stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows refresh to refill an existing object through the three-argument readEntity.
        return true;
    }

}
