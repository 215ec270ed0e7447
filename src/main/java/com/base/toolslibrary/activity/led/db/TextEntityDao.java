/*
 * greenDAO access to the TEXT_HISTORY table (written by hand, as the generator would).
 */
package com.base.toolslibrary.activity.led.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import entities.TextHistoryEntity;

/**
 * Maps TextHistoryEntity to the TEXT_HISTORY table, with a Long key that is null until the row is
 * inserted.
 */
public class TextEntityDao extends AbstractDao<TextHistoryEntity, Long> {

    public static final String TABLENAME = "TEXT_HISTORY";

    /**
     * Ordinals 0–2 follow the column order in createTable and the cursor offsets in readEntity.
     * Bind indices are ordinal + 1, so changing one means changing all three places.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
    }

    public TextEntityDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // TEXT is UNIQUE, so a plain insert of text that is already stored fails on that
        // constraint. TIME is NOT NULL, and _id is assigned by AUTOINCREMENT.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"TEXT_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"TEXT\" TEXT UNIQUE,\"TIME\" INTEGER NOT NULL );");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, TextHistoryEntity entity) {
        // clearBindings resets every slot, so a null id or text is written as NULL rather than a
        // value left over from the previous entity. A NULL _id lets SQLite assign the next id.
        stmt.clearBindings();
        if (entity.id != null) stmt.bindLong(1, entity.id);
        if (entity.text != null) stmt.bindString(2, entity.text);
        // time is a primitive, so it is always bound.
        stmt.bindLong(3, entity.time);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TextHistoryEntity entity) {
        // Same binding for the platform statement type; the two overloads must stay identical.
        stmt.clearBindings();
        if (entity.id != null) stmt.bindLong(1, entity.id);
        if (entity.text != null) stmt.bindString(2, entity.text);
        stmt.bindLong(3, entity.time);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL, which is the entity's "no key" state.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected TextHistoryEntity readEntity(Cursor cursor, int offset) {
        TextHistoryEntity entity = new TextHistoryEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, TextHistoryEntity entity, int offset) {
        // All three reads are relative to offset, so the entity can be read from a joined row.
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.text = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.time = cursor.getLong(offset + 2);
    }

    @Override
    protected Long updateKeyAfterInsert(TextHistoryEntity entity, long rowId) {
        // Copies the new row id into the entity, so it has its key right after insert.
        entity.id = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(TextHistoryEntity entity) {
        // Null-safe: a null entity gives a null key.
        return entity != null ? entity.id : null;
    }

    @Override
    protected boolean hasKey(TextHistoryEntity entity) {
        // An entity counts as stored only once its id is set.
        return entity.id != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Allows greenDAO updates to existing rows by key.
        return true;
    }
}
