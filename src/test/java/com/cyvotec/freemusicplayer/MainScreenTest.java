/*
 * Robolectric tests of the main activity. They cover the toolbar and bottom tabs with back
 * handling, search with suggestions from a local HTTP server, the drawer's sleep timer, player
 * size, theme, country picker, rate, share and privacy items, the storage permission dialog, the
 * rate prompt and the reminder alarm. Before each test the audio permission is granted, the user
 * is marked as having rated, and an Events subscriber is registered on the default EventBus to
 * record posted events. After each test the subscriber is unregistered and any server started by
 * serve is stopped. Tests that need a prompt undo the matching setup value first.
 */
package com.cyvotec.freemusicplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.Color;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.*;
import com.bratalor.lib_ui.theme.ThemeHelper;
import com.cyvotec.freemusicplayer.activity.*;
import com.cyvotec.freemusicplayer.bus.*;
import com.cyvotec.freemusicplayer.database.local.DBHelper;
import com.cyvotec.freemusicplayer.dialog.SleepDialog;
import com.cyvotec.freemusicplayer.drawer.*;
import com.cyvotec.freemusicplayer.notification.NotiReceiver;
import com.cyvotec.freemusicplayer.radio.radio.RadioStopEvent;
import com.cyvotec.freemusicplayer.sp.SuperSp;
import com.cyvotec.freemusicplayer.util.Constants;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** The main screen: toolbar, tabs, search, the drawer's items and dialogs, permission prompt and reminder. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Granted in setUp; the permission test denies it again so that its prompt appears.
     */
    private static final String PERM = "android.permission.READ_MEDIA_AUDIO";
    /**
     * Prefix of the store details link; the tests append the package name.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private final Application app = RuntimeEnvironment.getApplication();
    private final Events events = new Events();
    private final List<String> paths = new ArrayList<>();
    private HttpServer server;

    /**
     * EventBus finds subscriber methods by reflection, so the class and method are public;
     * subscribing to Object, with the library's default event inheritance, receives every posted
     * event.
     */
    public static class Events {
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(Object e) { got.add(e); }

        /**
         * Matches subclasses too, because it uses isInstance.
         */
        boolean has(Class<?> c) { return got.stream().anyMatch(c::isInstance); }
    }

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(PERM);
        // Marking the user as having rated keeps the rate dialog from showing in tests that do not
        // expect it.
        SuperSp.setUserRateStatus(app, true);
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        // The server is only set when a test called serve.
        if (server != null) {
            server.stop(0);
        }
    }

    private String serve(String body) throws Exception {
        // Port 0 lets the system choose a free port; backlog 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            // Requests are recorded as method plus URI, for example "GET /s?q=blu".
            paths.add(x.getRequestMethod() + " " + x.getRequestURI());
            // A length of 0 means a chunked body; closing the exchange ends the response after the
            // body is written.
            x.sendResponseHeaders(200, 0);
            x.getResponseBody().write(body.getBytes());
            x.close();
        });
        server.start();
        // The base URL ends with a slash so that callers can append a path and query.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static NewMainActivity start() {
        return TestSupport.startMain(true).get();
    }

    private static void idle() {
        // Advances the main looper clock two seconds and runs the tasks due by then.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private static String cls(Intent i) {
        return i.getComponent().getClassName();
    }

    /**
     * Measuring and laying out at 480 by 800 creates view holders, since
     * findViewHolderForAdapterPosition returns null for rows that are not laid out; an id of 0
     * clicks the row itself.
     */
    private static void click(RecyclerView rv, int pos, int id) {
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        View row = rv.findViewHolderForAdapterPosition(pos).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        idle();
    }

    // Robolectric draws no frames: run the drawer's animation by hand.
    private static boolean drawerOpen(Activity a) {
        // Fifty steps of 20 ms give a second of looper time, and each computeScroll advances the
        // drawer's settle animation by one step.
        DrawerLayout d = a.findViewById(R.id.drawer_layout);
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            d.computeScroll();
        }
        idle();
        return d.isDrawerOpen(GravityCompat.START);
    }

    /**
     * The next started activity is not cleared first, so an item that only shows a dialog returns
     * whatever was queued before, or null.
     */
    private Intent drawerItem(Activity a, int id) {
        ((DrawerLayout) a.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        assertTrue(drawerOpen(a));
        ((NavigationView) a.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(id, 0);
        assertFalse(drawerOpen(a));
        return shadowOf(app).getNextStartedActivity();
    }

    private static DialogFragment fragment(NewMainActivity a, String tag) {
        // Pending transactions are run first because a dialog fragment shown through a commit
        // cannot be found by tag until then.
        a.getSupportFragmentManager().executePendingTransactions();
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void press(DialogFragment f, int which) {
        ((AlertDialog) f.getDialog()).getButton(which).performClick();
        idle();
    }

    /**
     * Opens a single-choice dialog from the drawer, checks the preselected index, selects index 4
     * and confirms.
     */
    private MaterialDialog choose(Activity a, int item, int checked) {
        drawerItem(a, item);
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(checked, d.getSelectedIndex());
        d.setSelectedIndex(4);
        d.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        return d;
    }

    @Test
    public void toolbarAndTabs() {
        NewMainActivity a = start();
        a.findViewById(R.id.iv_menu).performClick();
        assertTrue(drawerOpen(a));
        a.findViewById(R.id.iv_search).performClick();
        idle();
        assertEquals(SearchActivity.class.getName(), cls(shadowOf(app).getNextStartedActivity()));
        BottomNavigationView bar = a.findViewById(R.id.bottom_navigation_bar);
        ViewPager pager = a.findViewById(R.id.vp_main);
        bar.setSelectedItemId(R.id.navigation_radio);
        // The radio tab is page 1 and my music is page 2; a back press off the home tab returns to
        // page 0 without finishing, and a back press on home finishes.
        assertEquals(1, pager.getCurrentItem());
        bar.setSelectedItemId(R.id.navigation_mymusic);
        assertEquals(2, pager.getCurrentItem());
        a.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.id.navigation_home, bar.getSelectedItemId());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void searchHistorySuggestionsAndResults() throws Exception {
        System.setProperty("newpipe.catalog", TestSupport.writeJson("c.json",
                "{\"streams\":[{\"id\":\"v1\",\"name\":\"Blue Song\",\"uploader\":\"A\"}]}").getPath());
        String old = Constants.SEARCH_SUGGEST;
        // The suggestion URL points at the local server plus "s?q=", so typing "blu" requests
        // "/s?q=blu"; the response carries two suggestions. The finally block restores the static
        // value for other tests.
        Constants.SEARCH_SUGGEST = serve("window.google.ac.h([\"blu\",[[\"blue song\",0,[512]],[\"blues\",0]],{\"k\":1}])") + "s?q=";
        try {
            SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
            EditText et = s.findViewById(R.id.et_search);
            RecyclerView words = s.findViewById(R.id.rv_words);
            RecyclerView result = s.findViewById(R.id.rv_result);
            et.setText("blu");
            assertTrue(TestSupport.waitFor(() -> words.getAdapter().getItemCount() == 2));
            assertEquals("GET /s?q=blu", paths.get(0));
            // Clicking the first suggestion searches for it, which loads the one catalog stream
            // and logs a search_music event containing that text.
            click(words, 0, 0);
            assertTrue(TestSupport.waitFor(() -> result.getAdapter().getItemCount() == 1));
            assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("search_music") && l.msg.contains("blue song")));
            // The IME search action and the search button each save a record; the two texts give
            // two records.
            et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertEquals(1, DBHelper.getAllSearchRecords().size());
            et.setText("other");
            s.findViewById(R.id.tv_search).performClick();
            assertEquals(2, DBHelper.getAllSearchRecords().size());
            // Empty input shows the saved history, which is why two rows are listed.
            et.setText("");
            assertEquals(2, words.getAdapter().getItemCount());
            click(words, 0, R.id.tv_delete);
            assertEquals(1, words.getAdapter().getItemCount());
            s.findViewById(R.id.tv_clear).performClick();
            assertEquals(0, DBHelper.getAllSearchRecords().size());
        } finally {
            Constants.SEARCH_SUGGEST = old;
        }
    }

    @Test
    public void drawerSleepTimerStopsRadio() {
        Intent sleep = drawerItem(start(), R.id.action_sleep);
        assertEquals(SleepDialog.class.getName(), cls(sleep));
        SleepDialog d = Robolectric.buildActivity(SleepDialog.class, sleep).setup().get();
        ((ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        assertTrue(d.isFinishing());
        // The radio stop event must not fire within 14 minutes of looper time but must fire by 15.
        ShadowLooper.idleMainLooper(14, TimeUnit.MINUTES);
        assertFalse(events.has(RadioStopEvent.class));
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertTrue(events.has(RadioStopEvent.class));
    }

    /** Text on a background reaches a contrast ratio of at least 3 to 1. */
    private static boolean readable(int text, int background) {
        // Relative luminance is offset by 0.05 and the larger value is divided by the smaller; for
        // white on black that gives 1.05 / 0.05 = 21. The text color is composited onto the
        // background first, so translucent text is judged by the color that shows.
        double a = Color.luminance(ColorUtils.compositeColors(text, background)) + 0.05, b = Color.luminance(background) + 0.05;
        return Math.max(a, b) / Math.min(a, b) >= 3;
    }

    @Test
    public void drawerSizeAndTheme() {
        // With this stored size the player size dialog preselects index 2; choosing index 4 stores
        // 260178 and posts a PlayerSizeEvent with that type.
        SuperSp.saveSmallPlayerSize(app, 160110);
        // THEME_3 is preselected at index 2; choosing index 4 stores THEME_5 and recreates the
        // activity.
        ThemeHelper.setThemeConfig(app, "THEME_3");
        ActivityController<NewMainActivity> ctl = TestSupport.startMain(true);
        NewMainActivity a = ctl.get();
        choose(a, R.id.action_player, 2);
        assertEquals(260178, SuperSp.getSmallPlayerSize(app));
        assertTrue(events.got.stream().anyMatch(e -> e instanceof PlayerSizeEvent && ((PlayerSizeEvent) e).getType() == 260178));
        choose(a, R.id.action_theme, 2);
        assertEquals("THEME_5", ThemeHelper.getThemeConfig(app));
        // The old instance is evaluated first, then a is reassigned to the recreated activity from
        // the controller.
        assertNotSame(a, a = ctl.get());
        assertEquals(R.style.Theme_5, a.getThemeResId());
        TypedValue background = new TypedValue();
        a.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        assertTrue(readable(a.getColor(R.color.textPrimary), background.data));
        // The bottom bar's radio label must stay readable against white.
        TextView radio = a.findViewById(R.id.navigation_radio).findViewById(R.id.navigation_bar_item_small_label_view);
        assertTrue(readable(radio.getCurrentTextColor(), Color.WHITE));
        ThemeHelper.setThemeConfig(app, "THEME_2");
        // Changing the stored theme outside the drawer takes effect on resume, which recreates the
        // activity with Theme_2.
        ctl.pause().resume();
        idle();
        assertNotSame(a, ctl.get());
        assertEquals(R.style.Theme_2, ctl.get().getThemeResId());
    }

    @Test
    public void drawerCountryPicker() {
        NewMainActivity a = start();
        drawerItem(a, R.id.setting_country);
        // Opening the picker does not mark the country as set; dismissing it does.
        assertFalse(SuperSp.isCountrySet());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertTrue(SuperSp.isCountrySet());
        drawerItem(a, R.id.setting_country);
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView list = d.findViewById(R.id.rv_countries);
        ((EditText) d.findViewById(R.id.et_country_search)).setText("germany");
        assertEquals(1, list.getAdapter().getItemCount());
        click(list, 0, 0);
        assertFalse(d.isShowing());
        assertEquals("de", SuperSp.getCountryCode());
        assertTrue(SuperSp.isUserCountryChange());
        assertTrue(events.has(Forcerefresh.class));
    }

    @Test
    public void drawerRateSharePrivacy() {
        SuperSp.setUserRateStatus(app, false);
        NewMainActivity a = start();
        // The stars item opens the store link for this package and marks the user as having rated.
        assertEquals(STORE + app.getPackageName(), drawerItem(a, R.id.action_stars).getDataString());
        assertTrue(SuperSp.isUserRatting(app));
        // Sharing wraps a send intent in a chooser whose text is the share text followed by the
        // package name.
        Intent chooser = drawerItem(a, R.id.action_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Constants.SHARE_TEXT + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        PrivacyActivity p = Robolectric.buildActivity(PrivacyActivity.class, drawerItem(a, R.id.action_policy)).setup().get();
        assertEquals(app.getString(R.string.privacy_text), ((TextView) p.findViewById(R.id.tv_privacy)).getText().toString());
    }

    @Test
    public void permissionDialogDeclineAllowAndReturn() {
        shadowOf(app).denyPermissions(PERM);
        NewMainActivity a = start();
        // With the permission denied, the "permission" dialog appears, and declining it finishes
        // the activity.
        press(fragment(a, "permission"), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());
        NewMainActivity b = start();
        press(fragment(b, "permission"), DialogInterface.BUTTON_POSITIVE);
        // Allowing opens this app's details settings for a result with request code 444; a
        // canceled result then finishes the activity.
        ShadowActivity.IntentForResult r = shadowOf(b).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, r.intent.getAction());
        assertEquals("package:" + app.getPackageName(), r.intent.getDataString());
        assertEquals(444, r.requestCode);
        shadowOf(b).receiveResult(r.intent, Activity.RESULT_CANCELED, null);
        assertTrue(b.isFinishing());
    }

    @Test
    public void rateDialogOnResumeForUnratedUsersOnly() {
        // The package's first install time is set to the epoch before the activity starts.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = 0;
        SuperSp.setUserRateStatus(app, false);
        ActivityController<NewMainActivity> ctl = TestSupport.startMain(true);
        NewMainActivity a = ctl.get();
        int shown = 0;
        // The prompt is looked for across up to 300 resumes until it has shown twice. The first
        // answer is negative and leaves the user unrated; the second is positive, which marks the
        // user rated and opens the store link.
        for (int i = 0; i < 300 && shown < 2; i++) {
            ctl.pause().resume();
            DialogFragment f = fragment(a, "dialog");
            if (f != null) {
                assertFalse(SuperSp.isUserRatting(app));
                press(f, shown++ == 0 ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE);
                assertNull(fragment(a, "dialog"));
            }
        }
        assertTrue(SuperSp.isUserRatting(app));
        assertEquals(STORE + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        // Once the user has rated, a hundred more resumes must show no prompt.
        for (int i = 0; i < 100; i++) ctl.pause().resume();
        assertNull(fragment(a, "dialog"));
    }

    @Test
    public void reminderIsScheduledAndOpensMain() throws Exception {
        start();
        // Starting the activity schedules a future alarm whose PendingIntent targets NotiReceiver.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        assertEquals(NotiReceiver.class.getName(), cls(shadowOf(alarm.operation).getSavedIntent()));
        // Sending the alarm's intent runs the receiver, which posts one notification with text
        // taken from noti_texts whose tap opens the main activity.
        alarm.operation.send();
        idle();
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        String text = shown.get(0).extras.getString(Notification.EXTRA_TEXT);
        assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.noti_texts)).contains(text));
        assertEquals(NewMainActivity.class.getName(), cls(shadowOf(shown.get(0).contentIntent).getSavedIntent()));
    }
}
