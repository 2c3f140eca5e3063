/*
 * Checks startup: AppContext sets up the database, ad configuration, NewPipe downloader and
 * localisation, and the shared App context. NewMainActivity then branches on the flag that
 * TestSupport.startMain stores. With false it finishes into LocalMainActivity with is_show_head
 * set; with true it shows the three-tab layout.
 */
package com.cyvotec.freemusicplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;

import com.baselocalmusic.freeplayer.App;
import com.baselocalmusic.freeplayer.ui.activities.LocalMainActivity;
import com.bratalor.fbads.AppUtils;
import com.bratalor.fbads.admob_ad.AdmobConfig;
import com.cyvotec.freemusicplayer.app.AppContext;
import com.cyvotec.freemusicplayer.database.local.DBHelper;
import com.cyvotec.freemusicplayer.download.util.DownloaderImpl;
import com.cyvotec.freemusicplayer.drawer.NewMainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.schabi.newpipe.extractor.NewPipe;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appContextStartsEveryPart() {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        assertSame(app, AppContext.getAppContext());
        // The history folder has an ID right after startup, so the built-in folders exist before
        // any screen opens.
        assertNotNull(DBHelper.getHistoryFolder().getID());
        // The ad app id from the library's resources appears in the log during startup.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(app.getString(com.bratalor.fbads.R.string.admob_app_id))));
        assertEquals((app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0, AdmobConfig.IS_DEBUG);
        ApplicationInfo debuggable = new ApplicationInfo();
        debuggable.flags = ApplicationInfo.FLAG_DEBUGGABLE;
        // A debuggable ApplicationInfo switches the native splash unit to a fixed id.
        AppUtils.syncIsDebug(debuggable);
        assertEquals("ca-app-pub-3940256099942544/2247696110", AdmobConfig.adNativeSplash());
        // AdmobConfig holds static state, so the real debug flag is restored for later code.
        AppUtils.syncIsDebug(app.getApplicationInfo());
        assertTrue(NewPipe.getDownloader() instanceof DownloaderImpl);
        assertNotNull(NewPipe.getPreferredLocalization());
        assertNotNull(NewPipe.getPreferredContentCountry());
        assertSame(app, App.getContext());
    }

    @Test
    public void userNotFromFacebookLandsInLocalMusic() {
        NewMainActivity main = TestSupport.startMain(false).get();
        // Finishing happens in posted work, so the test waits for it rather than checking at once.
        assertTrue(TestSupport.waitFor(main::isFinishing));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LocalMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_show_head", false));
    }

    @Test
    public void facebookUserGetsTabs() {
        NewMainActivity main = TestSupport.startMain(true).get();
        assertEquals(View.GONE, main.findViewById(R.id.loading_view).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.new_toolbar).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.vp_main).getVisibility());
        BottomNavigationView bar = main.findViewById(R.id.bottom_navigation_bar);
        assertEquals(3, bar.getMenu().size());
        assertFalse(main.isFinishing());
    }
}
