/*
 * Stores playlists ("folders") and the videos saved in them through the greenDAO session from
 * AppContext, plus the history of search keywords. Each folder has a folder_type string. User
 * folders are always inserted as new rows, while database and YouTube folders are upserted by
 * their identifying columns. Three fixed user folders, History, Favorites ♥ and Radio, are found
 * by name and created on first lookup. Videos are VideoCache rows keyed by folder ID and video ID,
 * and a save also updates the row's play time and the folder's thumbnail.
 */
package com.cyvotec.freemusicplayer.database.local;

import com.greendao.buildfiles.FolderDao;
import com.greendao.buildfiles.SearchRecordDao;
import com.greendao.buildfiles.VideoCacheDao;
import com.cyvotec.freemusicplayer.app.AppContext;
import com.cyvotec.freemusicplayer.database.local.bean.Folder;
import com.cyvotec.freemusicplayer.database.local.bean.SearchRecord;
import com.cyvotec.freemusicplayer.database.local.bean.VideoCache;
import com.cyvotec.freemusicplayer.module.MusicBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBHelper {

    /**
     * Saves a folder according to its folder_type and returns the argument itself with its ID set.
     * A USER folder gets a new random UUID and is always inserted, so two calls with the same name
     * give two rows. A type string that matches no branch returns null and writes nothing. The
     * type must be non-null, since equals is called on it.
     */
    public static Folder createUserFolder(Folder mFolder) {
        Folder folder = null;
        if (mFolder.getFolder_type().equals("FOLDER_TYPE_USER")) {
            FolderDao folderDao = AppContext.getDaoSession().getFolderDao();
            mFolder.setID(UUID.randomUUID().toString());
            folderDao.insert(mFolder);
            folder = mFolder;
        } else if (mFolder.getFolder_type().equals("FOLDER_TYPE_DATABASE")) {
            FolderDao folderDao = AppContext.getDaoSession().getFolderDao();
            QueryBuilder<Folder> queryBuilder;
            // Genre folders are also told apart by db_type_id, so two genres that share a
            // unique_id stay separate rows. Other database folders match on unique_id and db_type
            // only.
            if ("genres".equals(mFolder.getDb_type())) {
                queryBuilder = folderDao.queryBuilder();
                queryBuilder.where(FolderDao.Properties.Unique_id.eq(mFolder.getUnique_id()),
                        FolderDao.Properties.Db_type_id.eq(mFolder.getDb_type_id()),
                        FolderDao.Properties.Folder_type.eq("FOLDER_TYPE_DATABASE"),
                        FolderDao.Properties.Db_type.eq(mFolder.getDb_type()));
                folder = queryBuilder.unique();
            } else {
                queryBuilder = folderDao.queryBuilder();
                queryBuilder.where(FolderDao.Properties.Unique_id.eq(mFolder.getUnique_id()),
                        FolderDao.Properties.Folder_type.eq("FOLDER_TYPE_DATABASE"),
                        FolderDao.Properties.Db_type.eq(mFolder.getDb_type()));
                folder = queryBuilder.unique();
            }

            // Upsert: a matching row lends its ID to the argument, which then overwrites that row,
            // so the caller's fields replace the stored ones.
            if (folder == null) {
                mFolder.setID(UUID.randomUUID().toString());
                folderDao.insert(mFolder);
                folder = mFolder;
            } else {
                mFolder.setID(folder.getID());
                folderDao.update(mFolder);
                folder = mFolder;
            }
        } else if (mFolder.getFolder_type().equals("FOLDER_TYPE_YOUTUBE")) {
            FolderDao folderDao = AppContext.getDaoSession().getFolderDao();
            QueryBuilder<Folder> queryBuilder = folderDao.queryBuilder();
            queryBuilder.where(FolderDao.Properties.Unique_id.eq(mFolder.getUnique_id()),
                    FolderDao.Properties.Folder_type.eq("FOLDER_TYPE_YOUTUBE"),
                    FolderDao.Properties.Db_type.eq(mFolder.getDb_type()));
            folder = queryBuilder.unique();
            // Same upsert as the database branch, matched without db_type_id.
            if (folder == null) {
                mFolder.setID(UUID.randomUUID().toString());
                folderDao.insert(mFolder);
                folder = mFolder;
            } else {
                mFolder.setID(folder.getID());
                folderDao.update(mFolder);
                folder = mFolder;
            }
        }
        return folder;
    }

    /**
     * Writes the folder back only when it has an ID; a folder without one is ignored, not
     * inserted.
     */
    public static void updateFolder(Folder folder) {
        if (folder.getID() != null) {
            FolderDao folderDao = AppContext.getDaoSession().getFolderDao();
            folderDao.update(folder);
        }
    }

    /**
     * createUserFolder replaces the ID set here with a new UUID. The name must match the one
     * getFavoriteFolder and getFoldersToManage look for, or the next lookup creates another
     * favorites folder.
     */
    private static Folder createFavoriteFolder() {
        Folder folder = new Folder();
        folder.setID(UUID.randomUUID().toString());
        folder.setFolder_name("Favorites ♥");
        folder.setCreate_time("" + System.currentTimeMillis());
        folder.setUpdate_time("" + System.currentTimeMillis());
        folder.setFolder_type("FOLDER_TYPE_USER");
        return DBHelper.createUserFolder(folder);
    }

    private static Folder createFavRadioFolder() {
        Folder folder = new Folder();
        folder.setID(UUID.randomUUID().toString());
        folder.setFolder_name("Radio");
        folder.setCreate_time("" + System.currentTimeMillis());
        folder.setUpdate_time("" + System.currentTimeMillis());
        folder.setFolder_type("FOLDER_TYPE_USER");
        return DBHelper.createUserFolder(folder);
    }

    private static Folder createHistoryFolder() {
        Folder folder = new Folder();
        folder.setID(UUID.randomUUID().toString());
        folder.setFolder_name("History");
        folder.setCreate_time("" + System.currentTimeMillis());
        folder.setUpdate_time("" + System.currentTimeMillis());
        folder.setFolder_type("FOLDER_TYPE_USER");
        return DBHelper.createUserFolder(folder);
    }

    /**
     * Changes the passed video: its last play time becomes now, as a string of milliseconds,
     * before it is copied into a VideoCache. The new row and the caller's object therefore share
     * that time. The folder's thumbnail then becomes that of the latest saved video.
     */
    public static void saveToFolder(MusicBean video, Folder folder) {
        video.setLastPlayTime("" + System.currentTimeMillis());

        VideoCacheDao videoCacheDao = AppContext.getDaoSession().getVideoCacheDao();
        VideoCache videoCache = new VideoCache(video);
        QueryBuilder<VideoCache> queryBuilder = videoCacheDao.queryBuilder();
        queryBuilder.where(VideoCacheDao.Properties.MFolderId.eq(folder.getID()), VideoCacheDao.Properties.MVideoId.eq(videoCache.getMVideoId()));
        VideoCache cache = queryBuilder.unique();
        // A video already in this folder keeps its row with the new play time; only new videos
        // are inserted.
        if (cache == null) {
            videoCache.setMFolderId(folder.getID());
            videoCacheDao.insert(videoCache);
        } else {
            cache.setMLastPlayTime(video.getLastPlayTime());
            videoCacheDao.update(cache);
        }

        folder.setThumbnail(video.getThumbnails());
        updateFolder(folder);
    }

    /**
     * Goes through getHistoryFolder, so the History folder is created on the first save if it is
     * missing.
     */
    public static void saveToHistory(MusicBean video) {
        Folder folder = DBHelper.getHistoryFolder();
        saveToFolder(video, folder);
    }

    public static void saveToFavorite(MusicBean video) {
        Folder folder = DBHelper.getFavoriteFolder();
        saveToFolder(video, folder);
    }

    public static void saveToFavRadio(MusicBean video) {
        Folder folder = DBHelper.getFavRadioFolder();
        saveToFolder(video, folder);
    }

    /**
     * Video rows are removed first, then the folder row by ID. deleteAllVideo acts only on user
     * folders, so video rows of other folder types stay in the table.
     */
    public static void deleteFolder(Folder folder) {
        FolderDao folderDao = AppContext.getDaoSession().getFolderDao();
        deleteAllVideo(folder);
        folderDao.deleteByKey(folder.getID());
    }

    /**
     * Matches on folder ID and video ID; if the video is not in that folder, nothing happens.
     */
    public static void deleteVideoFromFolder(MusicBean video, Folder folder) {
        VideoCacheDao videoCacheDao = AppContext.getDaoSession().getVideoCacheDao();

        QueryBuilder<VideoCache> queryBuilder = videoCacheDao.queryBuilder();
        queryBuilder.where(VideoCacheDao.Properties.MFolderId.eq(folder.getID()), VideoCacheDao.Properties.MVideoId.eq(video.getVideoId()));
        VideoCache cache = queryBuilder.unique();
        if (cache != null) {
            videoCacheDao.delete(cache);
        }
    }

    public static void deleteFromFavorite(MusicBean video) {
        Folder folder = DBHelper.getFavoriteFolder();
        deleteVideoFromFolder(video, folder);
    }

    public static void deleteFromFavRadio(MusicBean video) {
        Folder folder = DBHelper.getFavRadioFolder();
        deleteVideoFromFolder(video, folder);
    }

    /**
     * Deletes all of a user folder's video rows in one transaction through deleteInTx; for any
     * other folder type it does nothing.
     */
    public static void deleteAllVideo(Folder folder) {
        if (folder.getFolder_type().equals("FOLDER_TYPE_USER")) {
            VideoCacheDao videoCacheDao = AppContext.getDaoSession().getVideoCacheDao();
            QueryBuilder<VideoCache> queryBuilder = videoCacheDao.queryBuilder();
            queryBuilder.where(VideoCacheDao.Properties.MFolderId.eq(folder.getID()));
            List<VideoCache> list = queryBuilder.list();
            videoCacheDao.deleteInTx(list);
        }
    }

    /**
     * Finds the user folder named History and creates it if none exists, so it never returns null.
     * The name must match createHistoryFolder and the exclusion lists below.
     */
    public static Folder getHistoryFolder() {
        Folder folder = null;
        FolderDao folderDao = AppContext.getDaoSession().getFolderDao();

        QueryBuilder<Folder> queryBuilder = folderDao.queryBuilder();
        queryBuilder.where(FolderDao.Properties.Folder_name.eq("History"), FolderDao.Properties.Folder_type.eq("FOLDER_TYPE_USER"));
        folder = queryBuilder.unique();
        if (folder == null) {
            folder = createHistoryFolder();
        }
        return folder;
    }

    /**
     * Same lookup-or-create as getHistoryFolder, for "Favorites ♥".
     */
    public static Folder getFavoriteFolder() {
        Folder folder = null;
        FolderDao folderDao = AppContext.getDaoSession().getFolderDao();

        QueryBuilder<Folder> queryBuilder = folderDao.queryBuilder();
        queryBuilder.where(FolderDao.Properties.Folder_name.eq("Favorites ♥"), FolderDao.Properties.Folder_type.eq("FOLDER_TYPE_USER"));
        folder = queryBuilder.unique();
        if (folder == null) {
            folder = createFavoriteFolder();
        }
        return folder;
    }

    /**
     * Same lookup-or-create as getHistoryFolder, for "Radio".
     */
    public static Folder getFavRadioFolder() {
        Folder folder = null;
        FolderDao folderDao = AppContext.getDaoSession().getFolderDao();

        QueryBuilder<Folder> queryBuilder = folderDao.queryBuilder();
        queryBuilder.where(FolderDao.Properties.Folder_name.eq("Radio"), FolderDao.Properties.Folder_type.eq("FOLDER_TYPE_USER"));
        folder = queryBuilder.unique();
        if (folder == null) {
            folder = createFavRadioFolder();
        }
        return folder;
    }

    /**
     * Returns the folder's videos, most recently played first; an empty folder gives an empty
     * list, not null. Play times are strings, so the sort is textual. It matches numeric order
     * only while all times have the same number of digits: "1600000000000" sorts above
     * "1599999999999" either way, but "900" would sort above "1000".
     */
    public static List<MusicBean> getVideoByFolder(Folder folder) {
        List<MusicBean> videoDetailList = new ArrayList<>();
        VideoCacheDao videoCacheDao = AppContext.getDaoSession().getVideoCacheDao();
        QueryBuilder<VideoCache> queryBuilder = videoCacheDao.queryBuilder();
        queryBuilder.where(VideoCacheDao.Properties.MFolderId.eq(folder.getID()));
        queryBuilder.orderDesc(VideoCacheDao.Properties.MLastPlayTime);
        List<VideoCache> list = queryBuilder.list();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                MusicBean video = new MusicBean(list.get(i));
                videoDetailList.add(video);
            }
        }

        return videoDetailList;
    }

    /**
     * Lists each user folder except History, so Favorites ♥ and Radio are offered as targets too.
     */
    public static List<Folder> getFoldersToAddMusic() {
        FolderDao folderDao = AppContext.getDaoSession().getFolderDao();

        QueryBuilder<Folder> queryBuilder = folderDao.queryBuilder();
        queryBuilder.where(FolderDao.Properties.Folder_name.notEq("History"),
                FolderDao.Properties.Folder_type.eq("FOLDER_TYPE_USER"));
        return queryBuilder.list();
    }

    /**
     * Filters by name only, not type, so database and YouTube folders are included and the three
     * fixed folders are not.
     */
    public static List<Folder> getFoldersToManage() {
        FolderDao folderDao = AppContext.getDaoSession().getFolderDao();
        QueryBuilder<Folder> queryBuilder = folderDao.queryBuilder();
        queryBuilder.where(FolderDao.Properties.Folder_name.notIn("Favorites ♥", "History", "Radio"));
        return queryBuilder.list();
    }

    /**
     * No sort order is set, so "last" is the final row in whatever order the query returns. An
     * empty folder gives null.
     */
    public static MusicBean getLastMusicFromFolder(Folder folder) {
        VideoCacheDao videoCacheDao = AppContext.getDaoSession().getVideoCacheDao();
        QueryBuilder<VideoCache> queryBuilder = videoCacheDao.queryBuilder();
        queryBuilder.where(VideoCacheDao.Properties.MFolderId.eq(folder.getID()));
        List<VideoCache> list = queryBuilder.list();
        if (list == null || list.size() == 0) {
            return null;
        } else {
            return new MusicBean(list.get(list.size() - 1));
        }
    }

    /**
     * Looking up the favorites folder creates it if it is missing, so this check can write to the
     * database.
     */
    public static boolean isFavoriteVideo(MusicBean video) {
        VideoCacheDao videoCacheDao = AppContext.getDaoSession().getVideoCacheDao();
        QueryBuilder<VideoCache> queryBuilder = videoCacheDao.queryBuilder();
        queryBuilder.where(VideoCacheDao.Properties.MFolderId.eq(DBHelper.getFavoriteFolder().getID()),
                VideoCacheDao.Properties.MVideoId.eq(video.getVideoId()));
        VideoCache cache = queryBuilder.unique();
        if (cache == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Like isFavoriteVideo, but for the Radio folder, which is also created if missing.
     */
    public static boolean isFavRadioVideo(MusicBean video) {
        VideoCacheDao videoCacheDao = AppContext.getDaoSession().getVideoCacheDao();
        QueryBuilder<VideoCache> queryBuilder = videoCacheDao.queryBuilder();
        queryBuilder.where(VideoCacheDao.Properties.MFolderId.eq(DBHelper.getFavRadioFolder().getID()),
                VideoCacheDao.Properties.MVideoId.eq(video.getVideoId()));
        VideoCache cache = queryBuilder.unique();
        if (cache == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returned in the DAO's load order, without sorting.
     */
    public static List<SearchRecord> getAllSearchRecords() {
        SearchRecordDao recordDao = AppContext.getDaoSession().getSearchRecordDao();
        return recordDao.loadAll();
    }

    /**
     * The keyword is also the key that deleteSearchRecord deletes by, so with insertOrReplace,
     * saving the same keyword again replaces its row instead of adding a second one.
     */
    public static void saveSearchRecord(String keyword) {
        SearchRecordDao recordDao = AppContext.getDaoSession().getSearchRecordDao();
        recordDao.insertOrReplace(new SearchRecord(keyword));
    }

    public static void deleteSearchRecord(String keyword) {
        SearchRecordDao recordDao = AppContext.getDaoSession().getSearchRecordDao();
        recordDao.deleteByKey(keyword);
    }

    public static void deleteAllSearchRecords() {
        SearchRecordDao recordDao = AppContext.getDaoSession().getSearchRecordDao();
        recordDao.deleteAll();
    }

}
