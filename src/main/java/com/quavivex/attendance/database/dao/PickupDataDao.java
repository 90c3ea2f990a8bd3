/*
 * Stores PickupData rows in the t_pickup_data table, where the card ID is the text primary key and
 * the baby ID is an optional integer. createTable and dropTable manage the schema. The bindValues
 * methods write an entity's fields into statement parameters 1 and 2. The readEntity methods read
 * columns offset+0 and offset+1 back, in the same order as Properties. The key always comes from
 * the entity's card ID, never from the SQLite row id.
 */
package com.quavivex.attendance.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quavivex.attendance.database.model.PickupData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "{@value TABLENAME}".
 */
public class PickupDataDao extends AbstractDao<PickupData, String> {

    public static final String TABLENAME = "t_pickup_data";

    /**
     * Properties of entity PickupData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor column offset+0 and bind index 1, and the true flag marks this
         * as the primary key.
         */
        public final static Property CardId = new Property(0, String.class, "cardId", true, "CARD_ID");
        public final static Property BabyId = new Property(1, Long.class, "babyId", false, "BABY_ID");
    }


    public PickupDataDao(DaoConfig config) {
        super(config);
    }

    public PickupDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, creating a table that already exists does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"t_pickup_data\" (" +
                "\"CARD_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: cardId
                "\"BABY_ID\" INTEGER);"); // 1: babyId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_pickup_data\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PickupData entity) {
        // Clearing first means a null field leaves its parameter NULL instead of keeping a value
        // bound for an earlier entity on a reused statement.
        stmt.clearBindings();
 
        String cardId = entity.getCardId();
        if (cardId != null) {
            // Bind indices are 1-based, so cardId goes to parameter 1 and babyId to 2, matching
            // the column order in createTable.
            stmt.bindString(1, cardId);
        }
 
        Long babyId = entity.getBabyId();
        if (babyId != null) {
            stmt.bindLong(2, babyId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PickupData entity) {
        // Same binding as the DatabaseStatement overload, but for the Android SQLiteStatement
        // type.
        stmt.clearBindings();
 
        String cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindString(1, cardId);
        }
 
        Long babyId = entity.getBabyId();
        if (babyId != null) {
            stmt.bindLong(2, babyId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key column comes first in the row, so it sits exactly at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PickupData readEntity(Cursor cursor, int offset) {
        // The offset lets the row start past other columns: with offset 3, cardId is read from
        // column 3 and babyId from column 4.
        PickupData entity = new PickupData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // cardId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // babyId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PickupData entity, int offset) {
        entity.setCardId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBabyId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(PickupData entity, long rowId) {
        // The card ID is already set on the entity before insert, so the row id is ignored and the
        // text key is returned unchanged.
        return entity.getCardId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PickupData entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getCardId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PickupData entity) {
        // An entity whose card ID is still unset counts as having no key.
        return entity.getCardId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
