/*
 * Maps Folder entities to the FOLDER table, which has nine text columns, one of them an ID text
 * key that the caller must supply. Properties gives the column ordinals and names used in queries,
 * and createTable builds the table. The bindValues pair writes an entity into a prepared statement
 * in that same column order, and readKey and the readEntity pair read a cursor row back from an
 * offset. Because the key is text, an insert does not generate it, and the entity's ID is returned
 * unchanged afterwards.
 */
package com.greendao.buildfiles;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.cyvotec.freemusicplayer.database.local.bean.Folder;

/**
 * DAO for table "FOLDER".
*/
public class FolderDao extends AbstractDao<Folder, String> {

    public static final String TABLENAME = "FOLDER";

    /**
     * Properties of entity Folder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which matches the statement binding index
         * minus one and the cursor offset used below; ID is the only primary key property.
         */
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        public final static Property Folder_name = new Property(1, String.class, "folder_name", false, "FOLDER_NAME");
        public final static Property Create_time = new Property(2, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Update_time = new Property(3, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property Folder_type = new Property(4, String.class, "folder_type", false, "FOLDER_TYPE");
        /**
         * Db_type and Db_type_id are stored as plain text, with no constraint tying them to any
         * other table.
         */
        public final static Property Db_type = new Property(5, String.class, "db_type", false, "DB_TYPE");
        public final static Property Db_type_id = new Property(6, String.class, "db_type_id", false, "DB_TYPE_ID");
        public final static Property Unique_id = new Property(7, String.class, "unique_id", false, "UNIQUE_ID");
        public final static Property Thumbnail = new Property(8, String.class, "thumbnail", false, "THUMBNAIL");
    }


    public FolderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table; with false it
        // fails there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FOLDER\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ID
                "\"FOLDER_NAME\" TEXT," + // 1: folder_name
                "\"CREATE_TIME\" TEXT," + // 2: create_time
                "\"UPDATE_TIME\" TEXT," + // 3: update_time
                "\"FOLDER_TYPE\" TEXT," + // 4: folder_type
                "\"DB_TYPE\" TEXT," + // 5: db_type
                "\"DB_TYPE_ID\" TEXT," + // 6: db_type_id
                "\"UNIQUE_ID\" TEXT," + // 7: unique_id
                "\"THUMBNAIL\" TEXT);"); // 8: thumbnail
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Folder entity) {
        // Clearing first matters because null fields are skipped below, so their slots must end up
        // as SQL NULL and not as a value left over from the previous entity.
        stmt.clearBindings();

        String ID = entity.getID();
        if (ID != null) {
            // Binding indexes are 1-based, so column ordinal 0 binds at index 1; a null ID leaves
            // the NOT NULL key unbound, and SQLite rejects that row.
            stmt.bindString(1, ID);
        }

        String folder_name = entity.getFolder_name();
        if (folder_name != null) {
            stmt.bindString(2, folder_name);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(3, create_time);
        }

        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(4, update_time);
        }

        String folder_type = entity.getFolder_type();
        if (folder_type != null) {
            stmt.bindString(5, folder_type);
        }

        String db_type = entity.getDb_type();
        if (db_type != null) {
            stmt.bindString(6, db_type);
        }

        String db_type_id = entity.getDb_type_id();
        if (db_type_id != null) {
            stmt.bindString(7, db_type_id);
        }

        String unique_id = entity.getUnique_id();
        if (unique_id != null) {
            stmt.bindString(8, unique_id);
        }

        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(9, thumbnail);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Folder entity) {
        // Performs the same binding as the DatabaseStatement version above, but for the platform
        // SQLiteStatement type; the two must change together when a column is added.
        stmt.clearBindings();

        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }

        String folder_name = entity.getFolder_name();
        if (folder_name != null) {
            stmt.bindString(2, folder_name);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(3, create_time);
        }

        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(4, update_time);
        }

        String folder_type = entity.getFolder_type();
        if (folder_type != null) {
            stmt.bindString(5, folder_type);
        }

        String db_type = entity.getDb_type();
        if (db_type != null) {
            stmt.bindString(6, db_type);
        }

        String db_type_id = entity.getDb_type_id();
        if (db_type_id != null) {
            stmt.bindString(7, db_type_id);
        }

        String unique_id = entity.getUnique_id();
        if (unique_id != null) {
            stmt.bindString(8, unique_id);
        }

        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(9, thumbnail);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset, which is non-zero when the folder columns
        // follow other columns in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Folder readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column ordinals 0 to 8, and each NULL column becomes a
        // null field rather than a string.
        Folder entity = new Folder( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // folder_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // create_time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // update_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // folder_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // db_type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // db_type_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // unique_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // thumbnail
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Folder entity, int offset) {
        // Refills an existing entity in place and sets every field, ID included, so no stale value
        // survives from its earlier contents.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFolder_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreate_time(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdate_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFolder_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDb_type(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDb_type_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUnique_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setThumbnail(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    @Override
    protected final String updateKeyAfterInsert(Folder entity, long rowId) {
        // The row id that SQLite assigns is ignored, because the key is the text ID already on the
        // entity.
        return entity.getID();
    }

    @Override
    public String getKey(Folder entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Folder entity) {
        // Needs a non-null entity; returns true once an ID has been set.
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base DAO treat Folder entities as updatable in place.
        return true;
    }

}
