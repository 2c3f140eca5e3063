/*
 * Maps VideoCache entities to the VIDEO_CACHE table, which has an auto-incrementing integer key
 * named _id and seven text columns. Unlike the folder and search DAOs, this DAO's key is
 * generated: when an entity is inserted with a null id, the new row id is written back into it.
 * Binding and reading follow the ordinals in Properties, with statement index = ordinal + 1 and
 * cursor column = offset + ordinal. M_FOLDER_ID holds text, so any link to FOLDER rows rests on
 * matching strings and not on a declared constraint.
 */
package com.greendao.buildfiles;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.cyvotec.freemusicplayer.database.local.bean.VideoCache;

/**
 * DAO for table "VIDEO_CACHE".
*/
public class VideoCacheDao extends AbstractDao<VideoCache, Long> {

    public static final String TABLENAME = "VIDEO_CACHE";

    /**
     * Properties of entity VideoCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only Long property and the only key; its column is named _id while the Java
         * field is id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MFolderId = new Property(1, String.class, "mFolderId", false, "M_FOLDER_ID");
        public final static Property MVideoId = new Property(2, String.class, "mVideoId", false, "M_VIDEO_ID");
        public final static Property MLastPlayTime = new Property(3, String.class, "mLastPlayTime", false, "M_LAST_PLAY_TIME");
        public final static Property MTitle = new Property(4, String.class, "mTitle", false, "M_TITLE");
        public final static Property MThumbnails = new Property(5, String.class, "mThumbnails", false, "M_THUMBNAILS");
        public final static Property MChannelTitle = new Property(6, String.class, "mChannelTitle", false, "M_CHANNEL_TITLE");
        public final static Property MViewCount = new Property(7, String.class, "mViewCount", false, "M_VIEW_COUNT");
    }


    public VideoCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids that are not reused after deletes, and a key
        // left unbound on insert gets the next one.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"M_FOLDER_ID\" TEXT," + // 1: mFolderId
                "\"M_VIDEO_ID\" TEXT," + // 2: mVideoId
                "\"M_LAST_PLAY_TIME\" TEXT," + // 3: mLastPlayTime
                "\"M_TITLE\" TEXT," + // 4: mTitle
                "\"M_THUMBNAILS\" TEXT," + // 5: mThumbnails
                "\"M_CHANNEL_TITLE\" TEXT," + // 6: mChannelTitle
                "\"M_VIEW_COUNT\" TEXT);"); // 7: mViewCount
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoCache entity) {
        // Clearing matters because null fields are skipped below, and without it a binding left
        // from the previous entity would be written.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so the insert stores NULL in the INTEGER PRIMARY KEY and SQLite
        // assigns a new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // String fields bind at their ordinal plus one, so mFolderId at ordinal 1 uses index 2.
        String mFolderId = entity.getMFolderId();
        if (mFolderId != null) {
            stmt.bindString(2, mFolderId);
        }

        String mVideoId = entity.getMVideoId();
        if (mVideoId != null) {
            stmt.bindString(3, mVideoId);
        }

        String mLastPlayTime = entity.getMLastPlayTime();
        if (mLastPlayTime != null) {
            stmt.bindString(4, mLastPlayTime);
        }

        String mTitle = entity.getMTitle();
        if (mTitle != null) {
            stmt.bindString(5, mTitle);
        }

        String mThumbnails = entity.getMThumbnails();
        if (mThumbnails != null) {
            stmt.bindString(6, mThumbnails);
        }

        String mChannelTitle = entity.getMChannelTitle();
        if (mChannelTitle != null) {
            stmt.bindString(7, mChannelTitle);
        }

        String mViewCount = entity.getMViewCount();
        if (mViewCount != null) {
            stmt.bindString(8, mViewCount);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoCache entity) {
        // Mirrors the DatabaseStatement version for SQLiteStatement; both must keep the same
        // indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mFolderId = entity.getMFolderId();
        if (mFolderId != null) {
            stmt.bindString(2, mFolderId);
        }

        String mVideoId = entity.getMVideoId();
        if (mVideoId != null) {
            stmt.bindString(3, mVideoId);
        }

        String mLastPlayTime = entity.getMLastPlayTime();
        if (mLastPlayTime != null) {
            stmt.bindString(4, mLastPlayTime);
        }

        String mTitle = entity.getMTitle();
        if (mTitle != null) {
            stmt.bindString(5, mTitle);
        }

        String mThumbnails = entity.getMThumbnails();
        if (mThumbnails != null) {
            stmt.bindString(6, mThumbnails);
        }

        String mChannelTitle = entity.getMChannelTitle();
        if (mChannelTitle != null) {
            stmt.bindString(7, mChannelTitle);
        }

        String mViewCount = entity.getMViewCount();
        if (mViewCount != null) {
            stmt.bindString(8, mViewCount);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Uses getLong because the key column is INTEGER; a NULL key reads as null and not as 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VideoCache readEntity(Cursor cursor, int offset) {
        // The arguments run in ordinal order 0 to 7; reading offset + 0 as a Long keeps a NULL id
        // distinct from id 0.
        VideoCache entity = new VideoCache( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mFolderId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mVideoId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mLastPlayTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mTitle
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mThumbnails
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mChannelTitle
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // mViewCount
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoCache entity, int offset) {
        // Overwrites all eight fields of the given entity, so it fully reflects the row at this
        // offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMFolderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMVideoId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMLastPlayTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMThumbnails(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMChannelTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMViewCount(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(VideoCache entity, long rowId) {
        // Writes the SQLite row id into the entity; for example, after an insert with a null id
        // that lands as row 42, getId returns 42 and later updates target that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoCache entity) {
        // Returns null for a null entity and for one whose id is still unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoCache entity) {
        // Needs a non-null entity; returns false before insert when the id was left null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base DAO update loaded VideoCache rows in place.
        return true;
    }

}
