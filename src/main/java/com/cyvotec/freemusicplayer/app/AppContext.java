/*
 * Application subclass that sets up shared services once the process starts. It opens the local
 * greenDAO database, starts ads, syncs the debug flag, prepares the NewPipe extractor with
 * downloader and locale settings, and passes itself to App.initApp. The application context and
 * the DAO session sit in static fields, so code such as DBHelper reaches them without a Context.
 * Both stay null until onCreate has run.
 */
package com.cyvotec.freemusicplayer.app;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.baselocalmusic.freeplayer.App;
import com.bratalor.fbads.AppUtils;
import com.bratalor.fbads.admob_ad.AdmobManager;
import com.greendao.buildfiles.DaoMaster;
import com.greendao.buildfiles.DaoSession;
import com.cyvotec.freemusicplayer.download.custom.NewPipeSettings;
import com.cyvotec.freemusicplayer.download.util.DownloaderImpl;
import com.cyvotec.freemusicplayer.download.util.Localization;

import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.greenrobot.greendao.database.Database;
import org.schabi.newpipe.extractor.NewPipe;

public class AppContext extends Application {

    private static DaoSession daoSession;

    public static Context mContext;

    @Override
    public void onCreate() {
        // mContext is set first because AppUtils.syncIsDebug reads it through getAppContext. The
        // database opens next so that later steps can call getDaoSession.
        super.onCreate();
        mContext = getApplicationContext();
        initGreenDao();
        AdmobManager.initAds(this);
        AppUtils.syncIsDebug(getAppContext().getApplicationInfo());
        initDownloadSettings();
        App.initApp(this);
    }

    public static Context getAppContext() {
        return mContext;
    }

    private void initGreenDao() {
        // When the schema version rises, tables that are missing are created and stored rows stay.
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(this, "music-db") {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                DaoMaster.createAllTables(db, true);
            }
        };
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    /**
     * clear() empties the session's cache of loaded entities, so each caller's queries build fresh
     * objects instead of sharing cached ones. This fails before onCreate, while the session is
     * still null.
     */
    public static DaoSession getDaoSession() {
        daoSession.clear();
        return daoSession;
    }


    private void initDownloadSettings() {
        NewPipeSettings.initSettings(this);
        NewPipe.init(DownloaderImpl.init(null), Localization.getPreferredLocalization(this), Localization.getPreferredContentCountry(this));

        Localization.init();
        configureRxJavaErrorHandler();

    }

    /**
     * Once a global handler is set, RxJava hands undeliverable errors here instead of rethrowing
     * them. This handler only logs the class name, so such errors do not end the process.
     */
    private void configureRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Log.e("AppContext", "RxJavaPlugins.ErrorHandler called with -> : throwable = [" + throwable.getClass().getName() + "]");
                if (throwable instanceof UndeliverableException) {
                    throwable = throwable.getCause();
                }
            }
        });
    }
}
