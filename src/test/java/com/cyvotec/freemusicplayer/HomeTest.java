/*
 * Robolectric tests of the home tab and the screens it opens. They cover the fixed home layout for
 * a plain user, chart rows read back from a parsed and cached response, and genre lists paged from
 * a JSON file named by a system property. They also cover a playlist's songs being saved as a
 * folder, favorited, filed into a user folder and recorded in history. The helpers work together:
 * settle runs due main-looper tasks, find locates a shown label, click climbs from that label to
 * its clickable ancestor and returns the started intent, and screen reduces that intent to a class
 * name. The system properties that point the app at test JSON files are cleared after each test,
 * so no test reads another's data.
 */
package com.cyvotec.freemusicplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cyvotec.freemusicplayer.activity.*;
import com.cyvotec.freemusicplayer.bus.Forcerefresh;
import com.cyvotec.freemusicplayer.data.DataModule;
import com.cyvotec.freemusicplayer.database.local.DBHelper;
import com.cyvotec.freemusicplayer.database.local.bean.Folder;
import com.cyvotec.freemusicplayer.drawer.NewHomeFragment;
import com.cyvotec.freemusicplayer.module.MusicBean;
import com.cyvotec.freemusicplayer.module.PlaylistBean;
import com.cyvotec.freemusicplayer.sp.SuperSp;
import com.cyvotec.freemusicplayer.util.TopChartsUtil;

import java.time.Duration;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class HomeTest {
    /**
     * The application context comes from the Robolectric environment; its shadow records started
     * activities and it is passed to SuperSp for stored settings.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearData() {
        // Tests set these properties to paths of JSON files they write, so clearing them after
        // each test stops later tests from loading the same data.
        System.clearProperty("firestore.data");
        System.clearProperty("newpipe.catalog");
    }

    private static void settle() {
        // Advances the main looper clock by 500 ms and runs every task due by then; tasks posted
        // for later stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Depth-first search in tree order that returns the first TextView whose exact text matches
     * and which isShown, meaning it and all its ancestors are visible. It returns null when
     * nothing matches, and most callers dereference the result at once, so a missing label
     * surfaces as a NullPointerException.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        // The instanceof check sits in the loop condition, so a plain leaf view simply skips the
        // loop and falls through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the row or cell that shows the text and returns the activity it started. */
    private Intent click(View root, String text) {
        // Cleared first so that an intent left over from an earlier click is not returned as this
        // click's result; with nothing started, the method returns null.
        shadowOf(app).clearNextStartedActivities();
        // The label is usually a child of the row or cell that holds the listener, so the loop
        // below walks up through parents until one has a listener; some ancestor must have one.
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        settle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // The greedy pattern strips everything up to the last dot, so a short class name such as
        // ".activity.TopListActivity" becomes "TopListActivity".
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static NewHomeFragment homeTab(Activity main) {
        // Returns the first NewHomeFragment in the activity's support fragment manager and fails
        // the test with an AssertionError if there is none; main must be a FragmentActivity.
        for (Object f : ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof NewHomeFragment) {
                return (NewHomeFragment) f;
            }
        throw new AssertionError("no home tab");
    }

    private View home(Activity main) {
        // This is the fragment's current root view, which is replaced when the fragment's view is
        // destroyed and created again.
        return homeTab(main).getView();
    }

    /** Answers the country prompt and returns the dialog shown then. */
    private static Dialog prompt(DialogAction button) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(button).performClick();
        // Settling lets any dialog that the button shows get posted; if none appears, the dialog
        // returned is the one just answered.
        settle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void plainUserSeesFixedHome() throws Exception {
        // The controller is kept so that the pause and resume later in this test drive the same
        // activity.
        org.robolectric.android.controller.ActivityController<?> started = TestSupport.startMain(true);
        Activity main = (Activity) started.get();
        // Only a Facebook user gets the tabs; made a plain user now, the home loads its fixed layout.
        SuperSp.setAppFromFb(app, false);
        prompt(DialogAction.NEGATIVE);
        View home = home(main);
        for (String row : new String[]{"Top Songs", "Top Charts", "Top 100 Songs", "Genres", "Top World", "Playlist For You", "Ghazal", "Global", "United States"})
            assertNotNull(row, find(home, row));
        // The label's parent is the genre cell and its grandparent is the genre list; the six
        // children include the "View all" cell that is clicked next.
        RecyclerView genres = (RecyclerView) find(home, "Pop").getParent().getParent();
        assertEquals(6, genres.getChildCount());
        assertEquals("FirebasePageLoadActivity", screen(click(genres, "View all")));
        Intent open = click(home, "Pop");
        assertEquals("Pop", open.<PlaylistBean>getParcelableExtra("playlist").getTitle());
        assertEquals("Top Songs", click(home, "Top Songs").<PlaylistBean>getParcelableExtra("playlist").getTitle());
        assertEquals("TopListActivity", screen(click(home, "Top 100 Songs")));
        assertEquals("TopListActivity", screen(click(home, "Reggaeton")));
        // Searching the whole row rather than only the grid returns the first "View all" label in
        // tree order within the row; its intent must carry playlist_type "Genres".
        View genresRow = (View) genres.getParent();
        Intent all = click(genresRow, "View all");
        assertEquals("Genres", all.getStringExtra("playlist_type"));

        // Pull to refresh reloads only when the last load is over two days old; a country change
        // reloads once on resume.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // The listener is read from the private field of SwipeRefreshLayout so the refresh can be
        // fired directly without a swipe gesture; the field name depends on that library's
        // internals.
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener pull = (SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.swipe_layout));
        // recent is one second ago; old is three days (259,200,000 ms) before that, which is past
        // the two-day limit.
        long recent = System.currentTimeMillis() - 1000, old = recent - 3L * 24 * 3600 * 1000;
        SuperSp.setLastRefreshTime(app, recent);
        pull.onRefresh();
        // An unchanged timestamp shows that the pull was ignored because the last load was under
        // two days old.
        assertEquals(recent, SuperSp.getLastRefreshTime(app));
        SuperSp.setLastRefreshTime(app, old);
        pull.onRefresh();
        assertTrue(SuperSp.getLastRefreshTime(app) > old);
        SuperSp.setLastRefreshTime(app, old);
        SuperSp.setUserCountryChange(true);
        // Pausing and resuming runs the resume check, which clears the country-change flag and
        // stamps a new load time.
        started.pause().resume();
        assertFalse(SuperSp.isUserCountryChange());
        assertTrue(SuperSp.getLastRefreshTime(app) > old);

        // The Top World list is started directly with its playlist_type extra; it must lay out as
        // a two-column grid holding both the global and per-country entries.
        Activity world = Robolectric.buildActivity(LoadAllForLocalResActivity.class,
                new Intent(app, LoadAllForLocalResActivity.class).putExtra("playlist_type", "Top World")).setup().get();
        settle();
        RecyclerView list = world.findViewById(R.id.rec_load_all);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertNotNull(find(list, "Global"));
        assertNotNull(find(list, "Germany"));
    }

    /**
     * Single quotes keep the literal readable in Java and are swapped for double quotes
     * afterwards. The response holds one track, two video groups and one artist; the trending list
     * is filled from the second video group.
     */
    private static final String CHARTS = ("{'contents':{'sectionListRenderer':{'contents':[{'musicAnalyticsSectionRenderer':"
            + "{'content':{'chartPeriodEndDate':'2024-01-04','trackTypes':[{'trackViews':[{'id':'s1','name':'Song One','artist':'Singer'}]}],"
            + "'videos':[{'videoViews':[{'id':'m1','name':'Video One'}]},{'videoViews':[{'id':'t1','name':'Trend One'}]}],"
            + "'artists':[{'artistViews':[{'id':'UC1','name':'Star'}]}]}}}]}}}").replace('\'', '"');

    @Test
    public void facebookUserSeesChartsFromCache() throws Exception {
        // The charts host cannot be reached here: the response is parsed directly, then the home
        // reads the chart that parsing cached for the current country.
        String code = SuperSp.getCountryCode();
        // A one-element array lets the lambda store the callback's artist list, because a captured
        // local must be effectively final.
        final List<?>[] artists = new List[1];
        TopChartsUtil.parseTopChartsData(CHARTS, code, app, a -> artists[0] = a);
        assertEquals("Star", DataModule.getTopCountry().getArtist_list().get(0).getTitle());
        assertEquals("Trend One", DataModule.getTopCountry().getTrending_mv_list().get(0).getTitle());
        assertEquals(1, artists[0].size());
        assertEquals(code, SuperSp.getCacheCode());
        try {
            // A response without the section list makes parsing throw JSONException before the
            // callback runs; the second fail() is reached only if no exception is thrown.
            TopChartsUtil.parseTopChartsData("{\"contents\":{}}", code, app, a -> fail());
            fail();
        } catch (JSONException expected) {
        }
        // Clearing the in-memory chart forces the home to read the copy that parsing stored under
        // the cache code.
        DataModule.setTopCountry(null);

        Activity main = TestSupport.startMain(true).get();
        // Confirm opens the picker; closing it loads the home.
        Dialog picker = prompt(DialogAction.POSITIVE);
        // The picker is recognised by its country list; dismissing it counts as choosing a
        // country.
        assertNotNull(picker.findViewById(R.id.rv_countries));
        picker.dismiss();
        settle();
        assertTrue(SuperSp.isCountrySet());
        View home = home(main);
        // The label is "Updated:" joined to the chart period end date from the parsed response.
        assertNotNull(find(home, "Updated:2024-01-04"));
        assertEquals("top_songs_list", click(home, "Song One").getStringExtra("list_name"));
        // Forcerefresh reloads: the charts request starts (its host cannot be reached here).
        SuperSp.setLastRefreshTime(app, 0);
        EventBus.getDefault().post(new Forcerefresh());
        // A nonzero time shows that the forced reload started even though the last load time was
        // zero.
        assertNotEquals(0, SuperSp.getLastRefreshTime(app));
        assertEquals(View.VISIBLE, home.findViewById(R.id.loading_view).getVisibility());
        // The failed request ends the load and the rows show again.
        assertTrue(TestSupport.waitFor(() -> home.findViewById(R.id.loading_view).getVisibility() == View.GONE));

        // A view destroyed while a request runs drops its result, without an error on the main
        // thread; the next view loads once more, with each default playlist once.
        NewHomeFragment tab = homeTab(main);
        List<Throwable> uncaught = new java.util.ArrayList<>();
        // Uncaught errors on this thread, where Robolectric's main looper runs, are collected so
        // that a failure delivered to a dead view shows up as a list entry.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        EventBus.getDefault().post(new Forcerefresh());
        // Capping the fragment at CREATED destroys its view while the load started by the event is
        // still running.
        tab.getParentFragmentManager().beginTransaction().setMaxLifecycle(tab, Lifecycle.State.CREATED).commitNow();
        // The real sleep gives the background request time to end; settle then runs whatever it
        // posted to the main looper.
        Thread.sleep(2000);
        settle();
        assertEquals(List.of(), uncaught);
        Thread.currentThread().setUncaughtExceptionHandler(null);
        // Returning to RESUMED creates a fresh view, which starts its own load.
        tab.getParentFragmentManager().beginTransaction().setMaxLifecycle(tab, Lifecycle.State.RESUMED).commitNow();
        View again = tab.getView();
        assertTrue(TestSupport.waitFor(() -> again.findViewById(R.id.loading_view).getVisibility() == View.GONE));
        View forYou = (View) find(again, "Playlist For You").getParent().getParent();
        // Fourteen items means each default playlist was added once; a second add from the dropped
        // result would raise the count.
        assertEquals(14, ((RecyclerView) forYou.findViewById(R.id.rv_content)).getAdapter().getItemCount());

        Activity top = Robolectric.buildActivity(NewTopListActivity.class,
                new Intent(app, NewTopListActivity.class).putExtra("list_name", "artist_list")).setup().get();
        settle();
        // The artist list screen shows the artist from the cached chart, and tapping it opens the
        // artist screen.
        assertEquals("NewArtistListActivity", screen(click(top.findViewById(R.id.recycler_view), "Star")));
    }

    @Test
    public void genresPagesFromFirestore() throws Exception {
        StringBuilder docs = new StringBuilder();
        // Builds eight documents d1 to d8; for i = 3 the entry is "d3" with title "List 3", views
        // "30 views" and update_date 3.
        for (int i = 1; i <= 8; i++) docs.append(i > 1 ? "," : "").append("\"d").append(i).append("\":{\"id\":\"d").append(i)
                .append("\",\"title\":\"List ").append(i).append("\",\"views\":\"").append(i).append("0 views\",\"update_date\":").append(i).append('}');
        // Keys are collection paths: the genres collection holds "moods" (update_date 2) and
        // "empty" (update_date 1), and only "moods" has a playlist sub-collection.
        System.setProperty("firestore.data", TestSupport.writeJson("fs.json", "{\"music_db_201911/genres/playlist\":"
                + "{\"moods\":{\"id\":\"moods\",\"title\":\"Moods\",\"update_date\":2},\"empty\":{\"id\":\"empty\",\"title\":\"Empty\",\"update_date\":1}},"
                + "\"music_db_201911/genres/playlist/moods/playlist\":{" + docs + "}}").getPath());
        Activity page = Robolectric.buildActivity(FirebasePageLoadActivity.class,
                new Intent(app, FirebasePageLoadActivity.class).putExtra("db_name", "genres")).setup().get();
        settle();
        View grid = page.findViewById(R.id.recycler_view);
        // Each click returns the intent the genre grid would start, and that intent is then used
        // to launch the genre screen.
        Intent moods = click(grid, "Moods");
        Intent empty = click(grid, "Empty");

        Activity genres = Robolectric.buildActivity(GenresLoadActivity.class, moods).setup().get();
        settle();
        // The 4000dp-tall screen set for this class lets every item be laid out, so child indices
        // match adapter positions.
        RecyclerView list = genres.findViewById(R.id.recycler_view);
        // The footer was on screen, so the second (last, short) page followed: 8 cards, newest first.
        assertEquals(9, list.getAdapter().getItemCount());
        // Newest first means the highest update_date comes first, so the document with update_date
        // 8 leads.
        assertEquals("List 8", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The ninth child is the footer, whose progress bar is hidden once the last page has
        // loaded.
        assertEquals(View.INVISIBLE, list.getChildAt(8).findViewById(R.id.progressBar).getVisibility());
        assertEquals("List 1", click(list, "List 1").<PlaylistBean>getParcelableExtra("playlist").getTitle());

        Activity none = Robolectric.buildActivity(GenresLoadActivity.class, empty).setup().get();
        settle();
        // A genre with no playlist sub-collection ends on the error layout instead of a list.
        assertEquals(View.VISIBLE, none.findViewById(R.id.network_error_ll).getVisibility());
    }

    @Test
    public void playlistSongsSaveFavoriteFolderHistory() throws Exception {
        // The catalog holds two streams and one playlist, PLg_pop, that lists both of them.
        System.setProperty("newpipe.catalog", TestSupport.writeJson("catalog.json", "{\"streams\":["
                + "{\"id\":\"v1\",\"name\":\"Song A\",\"uploader\":\"Ann\"},{\"id\":\"v2\",\"name\":\"Song B\",\"uploader\":\"Bo\"}],"
                + "\"playlists\":[{\"id\":\"PLg_pop\",\"name\":\"Pop\",\"streams\":[\"v1\",\"v2\"]}]}").getPath());
        PlaylistBean pop = new PlaylistBean();
        pop.setId("g_pop");
        // This playlist id must match the catalog's playlist id for the songs to load.
        pop.setPlaylistId("PLg_pop");
        pop.setTitle("Pop");
        pop.setType("genres");
        Activity top = Robolectric.buildActivity(TopListActivity.class,
                new Intent(app, TopListActivity.class).putExtra("playlist", pop)).setup().get();
        RecyclerView list = top.findViewById(R.id.recycler_view);
        // The wait ends once the second and last song is shown, so both rows exist.
        assertTrue(TestSupport.waitFor(() -> find(list, "Song B") != null));

        top.findViewById(R.id.btn_save).performClick();
        // get(0) relies on the saved playlist being the first folder to manage; its title, type
        // and playlist id become the folder's name, db type and unique id.
        Folder saved = DBHelper.getFoldersToManage().get(0);
        assertEquals("Pop", saved.getFolder_name());
        assertEquals("genres", saved.getDb_type());
        assertEquals("PLg_pop", saved.getUnique_id());

        MusicBean a = new MusicBean();
        // Only the video id is set, which is enough for the favorite lookup to match the first
        // row's song.
        a.setVideoId("v1");
        list.getChildAt(0).findViewById(R.id.iv_favorite).performClick();
        assertTrue(DBHelper.isFavoriteVideo(a));
        // Settling between the clicks lets the row rebind, so the second click removes the
        // favorite that the first click added.
        settle();
        list.getChildAt(0).findViewById(R.id.iv_favorite).performClick();
        assertFalse(DBHelper.isFavoriteVideo(a));

        Folder mix = new Folder();
        mix.setFolder_name("Mix");
        mix.setFolder_type("FOLDER_TYPE_USER");
        // The user folder is created before the row's menu opens, so that the dialog's folder list
        // includes it.
        DBHelper.createUserFolder(mix);
        settle();
        list.getChildAt(0).findViewById(R.id.iv_more).performClick();
        settle();
        RecyclerView folders = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        click(folders, "Mix");
        assertEquals("v1", DBHelper.getVideoByFolder(mix).get(0).getVideoId());

        click(list, "Song B");
        // Opening a song puts it first in the history folder.
        assertEquals("v2", DBHelper.getVideoByFolder(DBHelper.getHistoryFolder()).get(0).getVideoId());
    }
}
