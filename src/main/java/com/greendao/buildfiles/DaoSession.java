/*
 * Holds one set of DAOs for the three entity types. Each DAO is built from this session's own copy
 * of the master's config, so identity caches are kept per session. Entities are registered by
 * class, so the base session can route generic calls to the right DAO.
 */
package com.greendao.buildfiles;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.cyvotec.freemusicplayer.database.local.bean.Folder;
import com.cyvotec.freemusicplayer.database.local.bean.SearchRecord;
import com.cyvotec.freemusicplayer.database.local.bean.VideoCache;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig folderDaoConfig;
    private final DaoConfig searchRecordDaoConfig;
    private final DaoConfig videoCacheDaoConfig;

    private final FolderDao folderDao;
    private final SearchRecordDao searchRecordDao;
    private final VideoCacheDao videoCacheDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope from being shared with other sessions built
        // from the same map; initIdentityScope then applies the cache type the caller chose.
        folderDaoConfig = daoConfigMap.get(FolderDao.class).clone();
        folderDaoConfig.initIdentityScope(type);

        searchRecordDaoConfig = daoConfigMap.get(SearchRecordDao.class).clone();
        searchRecordDaoConfig.initIdentityScope(type);

        videoCacheDaoConfig = daoConfigMap.get(VideoCacheDao.class).clone();
        videoCacheDaoConfig.initIdentityScope(type);

        // Each DAO needs both its per-session config and this session, so the DAOs are built only
        // after the configs exist.
        folderDao = new FolderDao(folderDaoConfig, this);
        searchRecordDao = new SearchRecordDao(searchRecordDaoConfig, this);
        videoCacheDao = new VideoCacheDao(videoCacheDaoConfig, this);

        registerDao(Folder.class, folderDao);
        registerDao(SearchRecord.class, searchRecordDao);
        registerDao(VideoCache.class, videoCacheDao);
    }

    /**
     * Drops the cached entities in all three scopes, so the next load reads fresh rows from the
     * database.
     */
    public void clear() {
        folderDaoConfig.clearIdentityScope();
        searchRecordDaoConfig.clearIdentityScope();
        videoCacheDaoConfig.clearIdentityScope();
    }

    public FolderDao getFolderDao() {
        return folderDao;
    }

    public SearchRecordDao getSearchRecordDao() {
        return searchRecordDao;
    }

    public VideoCacheDao getVideoCacheDao() {
        return videoCacheDao;
    }

}
