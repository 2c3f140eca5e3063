/*
 * Drives the my-music tab of NewMainActivity under Robolectric and checks the screens it opens.
 * Each test seeds data first: DBHelper folders and songs, a media content provider, a JSON catalog
 * or a preference. It then calls openMyMusic, clicks a view and reads the next started Intent,
 * often building that activity with next to check its lists. The helpers share the controller and
 * main fields, so openMyMusic must run before click, row or any lookup on main. Each click is
 * followed by idling the main looper, so posted work and adapter updates finish before the
 * assertions run.
 */
package com.cyvotec.freemusicplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baselocalmusic.freeplayer.ui.activities.LocalMainActivity;
import com.cyvotec.freemusicplayer.activity.FolderActivity;
import com.cyvotec.freemusicplayer.activity.ManageListActivity;
import com.cyvotec.freemusicplayer.activity.NewArtistListActivity;
import com.cyvotec.freemusicplayer.activity.TopListActivity;
import com.cyvotec.freemusicplayer.bus.FBEvent;
import com.cyvotec.freemusicplayer.database.local.DBHelper;
import com.cyvotec.freemusicplayer.database.local.bean.Folder;
import com.cyvotec.freemusicplayer.download.custom.DownloadActivity;
import com.cyvotec.freemusicplayer.download.custom.NewPipeSettings;
import com.cyvotec.freemusicplayer.drawer.NewMainActivity;
import com.cyvotec.freemusicplayer.module.ArtistBean;
import com.cyvotec.freemusicplayer.module.MusicBean;
import com.cyvotec.freemusicplayer.radio.RadioPlaying;
import com.cyvotec.freemusicplayer.sp.SuperSp;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** The my-music tab and the screens it opens: downloads, local music, folders, edit and artists. */
@RunWith(RobolectricTestRunner.class)
public class MyMusicTest {
    /**
     * The shadow of this application records started activities and granted permissions, which
     * nextIntent and the permission steps read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so tests can call pause().resume() on the main screen, which makes the tab reload its
     * folder list.
     */
    private ActivityController<NewMainActivity> controller;
    private NewMainActivity main;

    @Before
    public void clicksEnabled() {
        // ButterKnife's debouncer clears this static flag on a click and sets it again only from a
        // posted task. Resetting it before each test stops a leftover false value from swallowing
        // the test's first click.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    private void openMyMusic() {
        // Passing true gives the tabbed layout; with false the activity finishes into
        // LocalMainActivity instead, as StartTest shows.
        controller = TestSupport.startMain(true);
        main = controller.get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_bar)).setSelectedItemId(R.id.navigation_mymusic);
        // Lets the work posted by the tab switch run before tests look up views on the tab.
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    /**
     * Pops the next activity start recorded by the shadow application and checks its target class.
     * If nothing was started, the call returns null and getComponent throws.
     */
    private Intent nextIntent(Class<?> cls) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private <T extends Activity> T next(Class<T> cls) {
        // Building with the captured Intent hands its extras to the new activity; setup() takes it
        // through create, start and resume.
        T activity = Robolectric.buildActivity(cls, nextIntent(cls)).setup().get();
        idle();
        return activity;
    }

    /**
     * Reads only attached children, in screen order, so rows that are not laid out are left out.
     */
    private static List<String> texts(RecyclerView rv, int id) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            list.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return list;
    }

    private static View row(RecyclerView rv, String name) {
        // If no row has that name, indexOf gives -1 and getChildAt returns null, so the caller's
        // performClick throws.
        return rv.getChildAt(texts(rv, R.id.tv_folder_name).indexOf(name));
    }

    private static MusicBean song(String id, String title) {
        MusicBean bean = new MusicBean();
        // The video id acts as the song's identity; the radio case stores a stream URL here.
        bean.setVideoId(id);
        bean.setTitle(title);
        return bean;
    }

    private static Folder folder(String type, String dbType, String name) {
        Folder folder = new Folder();
        folder.setFolder_type(type);
        folder.setDb_type(dbType);
        // The unique id is the name with a U prefix, for example "USinger".
        folder.setUnique_id("U" + name);
        folder.setFolder_name(name);
        // Returns the Folder that DBHelper hands back, which tests then pass to saveToFolder and
        // getVideoByFolder.
        return DBHelper.createUserFolder(folder);
    }

    @Test
    public void downloadRowFollowsSettingAndPermission() throws Exception {
        openMyMusic();
        View row = main.findViewById(R.id.rl_download_task);
        // The download row starts hidden while downloading is off in SuperSp.
        assertEquals(View.GONE, row.getVisibility());
        SuperSp.setDownloadEnable(app, true);
        // Changing the preference alone is not enough; the row only updates after an FBEvent
        // reaches the tab through the default EventBus.
        EventBus.getDefault().post(new FBEvent());
        idle();
        assertEquals(View.VISIBLE, row.getVisibility());
        // Puts one file in the audio download directory, so the download list has exactly one
        // entry to show.
        assertTrue(new File(NewPipeSettings.getAudioDownloadPath(app), "song.m4a").createNewFile());
        click(R.id.rl_download_task);
        // Without storage permission the first click requests it rather than opening downloads;
        // the shadow records the request as an activity start with the request-permissions action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // Robolectric does not deliver permission results on its own, so the test grants the
        // permission in the shadow and then calls the callback directly.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        // Each row of the download list is a TextView holding the file name.
        RecyclerView files = next(DownloadActivity.class).findViewById(R.id.rv_my_list);
        assertEquals("song.m4a", ((TextView) files.getChildAt(0)).getText().toString());
        // Once permission is held, a second click opens DownloadActivity straight away, with no
        // new request.
        click(R.id.rl_download_task);
        nextIntent(DownloadActivity.class);
    }

    /**
     * Content provider that answers every query with the same single row, whatever the uri,
     * projection, selection or order; its write methods change nothing.
     */
    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only these three columns exist, and id 7 is the one the playback URI is built from
            // below.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "title", "artist"});
            cursor.addRow(new Object[]{7L, "Local Song", "Local Artist"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void localMusicListsAndPlaysDeviceSongs() {
        // Registering under MediaStore.AUTHORITY sends the local screen's MediaStore queries to
        // Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        openMyMusic();
        click(R.id.ll_local_music);
        LocalMainActivity local = next(LocalMainActivity.class);
        // The header is expected to stay hidden when the local screen is opened from my-music.
        assertEquals(View.GONE, local.findViewById(R.id.tv_local_head).getVisibility());
        ListView list = local.findViewById(R.id.lv_local_songs);
        // The list stays empty until the storage permission result arrives.
        assertEquals(0, list.getAdapter().getCount());
        ShadowActivity.PermissionsRequest request = shadowOf(local).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        local.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, list.getAdapter().getCount());
        // Id 7 matches the provider's row, so this is the URI the activity hands to its player.
        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 7);
        // ShadowMediaPlayer can only prepare a data source that has media info registered; here
        // that is 1000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(local, uri), new ShadowMediaPlayer.MediaInfo(1000, 0));
        list.performItemClick(null, 0, 0);
        idle();
        // The player is private to LocalMainActivity, so it is read through reflection.
        MediaPlayer player = ReflectionHelpers.getField(local, "mPlayer");
        assertTrue(player.isPlaying());
        TextView playPause = local.findViewById(R.id.tv_local_play_pause);
        playPause.performClick();
        assertFalse(player.isPlaying());
        // While paused, the toggle's label reads "Play".
        assertEquals("Play", playPause.getText().toString());
        playPause.performClick();
        assertTrue(player.isPlaying());
    }

    @Test
    public void builtInFoldersListNewestFirst() throws Exception {
        DBHelper.saveToHistory(song("a", "Old"));
        // Keeps the two history saves from sharing a clock reading, so the newest-first order of
        // New then Old is fixed.
        Thread.sleep(5);
        DBHelper.saveToHistory(song("b", "New"));
        DBHelper.saveToFavorite(song("c", "Loved"));
        // A radio favourite keeps its stream URL as its id.
        DBHelper.saveToFavRadio(song("http://radio.test/live", "Station"));
        openMyMusic();
        click(R.id.cv_recently);
        assertEquals(Arrays.asList("New", "Old"), texts(next(FolderActivity.class).findViewById(R.id.rv_folder_songs), R.id.tv_title));
        click(R.id.ll_radio);
        RecyclerView radio = next(FolderActivity.class).findViewById(R.id.rv_folder_songs);
        radio.getChildAt(0).performClick();
        // A row in the radio folder opens RadioPlaying rather than a song player.
        nextIntent(RadioPlaying.class);
        click(R.id.cv_my_favorite);
        RecyclerView favorites = next(FolderActivity.class).findViewById(R.id.rv_folder_songs);
        assertEquals(Arrays.asList("Loved"), texts(favorites, R.id.tv_title));
        // The heart on a favourite row unsaves it; the assertions that follow check both the
        // adapter and the database.
        favorites.getChildAt(0).findViewById(R.id.iv_favorite).performClick();
        idle();
        assertEquals(0, favorites.getAdapter().getItemCount());
        assertTrue(DBHelper.getVideoByFolder(DBHelper.getFavoriteFolder()).isEmpty());
    }

    @Test
    public void createdFolderListsAndEachKindOpens() {
        // Two YouTube folders whose db type, artist or playlist, decides which screen their row
        // opens.
        folder("FOLDER_TYPE_YOUTUBE", "artist", "Singer");
        folder("FOLDER_TYPE_YOUTUBE", "playlist", "Mix");
        openMyMusic();
        RecyclerView folders = main.findViewById(R.id.rv_playlist);
        click(R.id.rl_create_folder);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty name keeps the dialog open and shows a toast.
        dialog.findViewById(R.id.tv_folder_confirm).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.my_folder_name_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_folder_name)).setText("Gym");
        dialog.findViewById(R.id.tv_folder_confirm).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Three rows: the two seeded folders plus Gym.
        assertEquals(3, texts(folders, R.id.tv_folder_name).size());
        row(folders, "Gym").performClick();
        // A user folder opens FolderActivity, with the Folder itself carried in the ARG_FOLDER
        // extra.
        assertEquals("Gym", ((Folder) nextIntent(FolderActivity.class).getSerializableExtra("ARG_FOLDER")).getFolder_name());
        row(folders, "Singer").performClick();
        // An artist-type folder opens the artist screen, and a playlist-type folder opens
        // TopListActivity.
        nextIntent(NewArtistListActivity.class);
        row(folders, "Mix").performClick();
        nextIntent(TopListActivity.class);
    }

    @Test
    public void editDeletesFolderWithItsSongs() {
        // A user folder with no db type, holding one saved song.
        Folder chill = folder("FOLDER_TYPE_USER", null, "Chill");
        DBHelper.saveToFolder(song("x", "X"), chill);
        openMyMusic();
        RecyclerView folders = main.findViewById(R.id.rv_playlist);
        assertEquals(Arrays.asList("Chill"), texts(folders, R.id.tv_folder_name));
        click(R.id.btn_edit);
        RecyclerView manage = next(ManageListActivity.class).findViewById(R.id.rv_my_list);
        // Deleting in the edit screen removes both the folder and the songs saved in it.
        manage.getChildAt(0).findViewById(R.id.tv_folder_delete).performClick();
        idle();
        assertEquals(0, manage.getAdapter().getItemCount());
        assertTrue(DBHelper.getVideoByFolder(chill).isEmpty());
        // The main tab only reloads its folders on resume, so without this pause and resume the
        // deleted folder would still be listed.
        controller.pause().resume();
        idle();
        assertEquals(0, folders.getAdapter().getItemCount());
    }

    @Test
    public void artistSongsAndSaveAsFolder() throws Exception {
        // Points the newpipe.catalog system property at a temporary JSON file: two streams
        // uploaded by Singer and a channel UC1 listing both. The artist screen is expected to list
        // these by name; the finally block clears the property so later tests do not see it.
        System.setProperty("newpipe.catalog", TestSupport.writeJson("c.json", "{\"streams\":[{\"id\":\"v1\",\"name\":\"One\","
                + "\"uploader\":\"Singer\"},{\"id\":\"v2\",\"name\":\"Two\",\"uploader\":\"Singer\"}],"
                + "\"channels\":[{\"id\":\"UC1\",\"name\":\"Singer\",\"streams\":[\"v1\",\"v2\"]}]}").getPath());
        try {
            openMyMusic();
            ArtistBean artist = new ArtistBean();
            artist.setId("UC1");
            artist.setTitle("Singer");
            NewArtistListActivity.actionStart(artist, main);
            NewArtistListActivity screen = next(NewArtistListActivity.class);
            RecyclerView songs = screen.findViewById(R.id.rv_my_list);
            // The songs load in the background, so waitFor idles the looper for up to 10 s until
            // both rows are there.
            assertTrue(TestSupport.waitFor(() -> songs.getAdapter().getItemCount() == 2));
            assertEquals(Arrays.asList("One", "Two"), texts(songs, R.id.tv_title));
            // The save menu item stores the artist as a folder of db type artist, keyed by the
            // channel id.
            assertTrue(shadowOf(screen).clickMenuItem(R.id.my_action_save));
            Folder saved = DBHelper.getFoldersToManage().get(0);
            assertEquals("artist", saved.getDb_type());
            assertEquals("UC1", saved.getUnique_id());
            // Resuming makes the tab reload its folders so the saved artist gets a row.
            controller.pause().resume();
            idle();
            row(main.findViewById(R.id.rv_playlist), "Singer").performClick();
            // The artist folder's row passes an ArtistBean in the ARG_ARTIST extra, carrying the
            // same channel id.
            assertEquals("UC1", nextIntent(NewArtistListActivity.class).<ArtistBean>getParcelableExtra("ARG_ARTIST").getId());
        } finally {
            System.clearProperty("newpipe.catalog");
        }
    }
}
