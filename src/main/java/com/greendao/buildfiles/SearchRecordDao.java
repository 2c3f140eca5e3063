/*
 * Maps SearchRecord entities to a one-column SEARCH_RECORD table whose text keyword is itself the
 * primary key, so each keyword can be stored only once. The Properties ordinal, the binding index
 * and the cursor offset all point at that single column.
 */
package com.greendao.buildfiles;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.cyvotec.freemusicplayer.database.local.bean.SearchRecord;

/**
 * DAO for table "SEARCH_RECORD".
*/
public class SearchRecordDao extends AbstractDao<SearchRecord, String> {

    public static final String TABLENAME = "SEARCH_RECORD";

    /**
     * Properties of entity SearchRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary key flag make keyword both the only column and the identity
         * greenDAO uses for lookups.
         */
        public final static Property Keyword = new Property(0, String.class, "keyword", true, "KEYWORD");
    }


    public SearchRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // This is empty when ifNotExists is false, so a repeated create fails on the existing
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_RECORD\" (" + //
                "\"KEYWORD\" TEXT PRIMARY KEY NOT NULL );"); // 0: keyword
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchRecord entity) {
        // Clearing drops any keyword bound for the previous entity; a null keyword then stays
        // unbound, and the NOT NULL key rejects the row.
        stmt.clearBindings();

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(1, keyword);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchRecord entity) {
        stmt.clearBindings();

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(1, keyword);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key and the whole entity are the same column, so this reads the same value that
        // readEntity reads.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public SearchRecord readEntity(Cursor cursor, int offset) {
        SearchRecord entity = new SearchRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // keyword
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchRecord entity, int offset) {
        entity.setKeyword(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }

    @Override
    protected final String updateKeyAfterInsert(SearchRecord entity, long rowId) {
        // The generated row id goes unused, because the keyword already identifies the row.
        return entity.getKeyword();
    }

    @Override
    public String getKey(SearchRecord entity) {
        if(entity != null) {
            return entity.getKeyword();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchRecord entity) {
        // Needs a non-null entity; returns false only while the keyword is unset.
        return entity.getKeyword() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
