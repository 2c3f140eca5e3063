/*
 * Walks the radio tab end to end under Robolectric: station lists, the player screen, RadioService
 * and its foreground notification. setUp registers playable stream URLs, launches the tabbed main
 * screen and switches to radio. playFirstJazz opens the first topic, taps its first station and
 * builds RadioPlaying, then builds RadioService from the Intent that screen started; awaitPlaying
 * sends a start command and waits for the pause icon. Screen and service share the
 * PlayerQueueManager singleton, which tests read for the current station and playing state. The
 * service's private player is read by reflection, and notification actions are delivered through
 * command.
 */
package com.cyvotec.freemusicplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvotec.freemusicplayer.activity.FolderActivity;
import com.cyvotec.freemusicplayer.database.local.DBHelper;
import com.cyvotec.freemusicplayer.drawer.LocalRadioListActivity;
import com.cyvotec.freemusicplayer.module.MusicBean;
import com.cyvotec.freemusicplayer.radio.PlayerQueueManager;
import com.cyvotec.freemusicplayer.radio.RadioPlaying;
import com.cyvotec.freemusicplayer.radio.RadioService;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The radio tab, station list, player screen, RadioService and its notification. */
@RunWith(RobolectricTestRunner.class)
public class RadioTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A singleton shared by the screens and the service, so its state outlives a test; setUp
     * clears the current station and playing flag first.
     */
    private final PlayerQueueManager queue = PlayerQueueManager.getPlayerQueueManager();
    /**
     * Holds each activity controller built here so tearDown can destroy them; tests remove the
     * newest entry to close a screen early.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private ServiceController<RadioService> service;
    private Activity main;
    /**
     * Grows with each start command, so every delivery to the service gets a new start id.
     */
    private int startId;

    @Before
    public void setUp() {
        queue.setCurrentMusic(null);
        queue.setPlaying(false);
        // ShadowMediaPlayer can only prepare registered sources; these four stream URLs get a
        // 60000 ms duration and no preparation delay.
        for (String s : new String[]{"jazz1", "jazz2", "jazz3", "jazz4"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://stream.example.invalid/" + s),
                    new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        screens.add(TestSupport.startMain(true));
        main = screens.get(0).get();
        main.findViewById(R.id.navigation_radio).performClick();
    }

    @After
    public void tearDown() {
        // Destroys each screen still open and the service, if one was built.
        for (ActivityController<?> c : screens) c.destroy();
        if (service != null) {
            service.destroy();
        }
    }

    private <T extends Activity> T start(Class<T> cls) {
        Intent i;
        // Skips recorded starts that have no component or target another class until one matches;
        // if none is left, i becomes null and the loop throws.
        do i = shadowOf(app).getNextStartedActivity(); while (i.getComponent() == null || !i.getComponent().getClassName().equals(cls.getName()));
        return start(cls, i);
    }

    private <T extends Activity> T start(Class<T> cls, Intent i) {
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        screens.add(c);
        return c.get();
    }

    /**
     * Depth-first search of the view tree for a TextView whose text matches exactly.
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        // The instanceof test in the loop condition means views that are not groups skip the loop.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each getDrawable call returns a new object, so the two icons are compared by constant state,
     * which drawables from the same resource share.
     */
    private static boolean shows(Activity a, int view, int drawable) {
        return ((ImageView) a.findViewById(view)).getDrawable().getConstantState()
                .equals(a.getDrawable(drawable).getConstantState());
    }

    /**
     * Clicks the first entry of a topic or country container and waits until the station list
     * shows at least one row.
     */
    private LocalRadioListActivity openFolder(int list) {
        ((ViewGroup) main.findViewById(list)).getChildAt(0).performClick();
        LocalRadioListActivity a = start(LocalRadioListActivity.class);
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        assertTrue(TestSupport.waitFor(() -> rv.getChildCount() > 0));
        return a;
    }

    /** Radio tab -> jazz -> first station; RadioService is started and reports that it plays. */
    private RadioPlaying playFirstJazz() {
        LocalRadioListActivity list = openFolder(R.id.ll_radio_topics);
        ((RecyclerView) list.findViewById(R.id.recycle_view)).getChildAt(0).performClick();
        RadioPlaying p = start(RadioPlaying.class);
        // Only create() runs here; the start command is sent by awaitPlaying.
        service = Robolectric.buildService(RadioService.class, shadowOf(app).getNextStartedService()).create();
        awaitPlaying(p);
        return p;
    }

    private void awaitPlaying(RadioPlaying p) {
        // Playback counts as started once the progress bar hides and the button shows the pause
        // icon.
        service.startCommand(0, ++startId);
        assertTrue(TestSupport.waitFor(() -> p.findViewById(R.id.progressbar).getVisibility() == View.GONE));
        assertTrue(shows(p, R.id.iv_play_pause, R.drawable.ic_radio_pause));
    }

    private MediaPlayer player() {
        try {
            // The service keeps its MediaPlayer in a private field.
            Field f = RadioService.class.getDeclaredField("player");
            f.setAccessible(true);
            return (MediaPlayer) f.get(service.get());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // A condition that is always true makes waitFor idle the main looper once and return.
        TestSupport.waitFor(() -> true);
    }

    private void command(Intent intent) {
        // Calls onStartCommand on the service instance itself, as the system would when a
        // notification action fires.
        service.get().onStartCommand(intent, 0, ++startId);
        TestSupport.waitFor(() -> true);
    }

    @Test
    public void tabListsTopicsAndCountriesAndOpensAllPages() {
        // Each case lists a tab container, its first entry's label, and a genre text and station
        // name expected in the list after scrolling to its fourth and last row.
        Object[][] cases = {{R.id.ll_radio_topics, "jazz", "Jazz, Cool Jazz", "Cool Cat Radio"},
                {R.id.ll_radio_countries, "france", "Folk, Celtic", "Bretagne Vibes"}};
        for (Object[] c : cases) {
            assertEquals(c[1], ((TextView) ((ViewGroup) main.findViewById((int) c[0])).getChildAt(0)).getText().toString());
            LocalRadioListActivity a = openFolder((int) c[0]);
            RecyclerView rv = a.findViewById(R.id.recycle_view);
            assertEquals(4, rv.getAdapter().getItemCount());
            rv.scrollToPosition(3);
            assertTrue(TestSupport.waitFor(() -> hasText(rv, (String) c[2]) && hasText(rv, (String) c[3])));
        }
        // Opening each of the two folders logs one radio_music event to FirebaseAnalytics, so two
        // are expected.
        assertEquals(2, ShadowLog.getLogsForTag("FirebaseAnalytics").stream().filter(l -> l.msg.startsWith("radio_music")).count());
    }

    @Test
    public void stationPlaysThroughServiceAndPlayPauseToggles() throws Exception {
        RadioPlaying p = playFirstJazz();
        // The queue holds all four stations of the jazz list, with the tapped first one current.
        assertEquals(4, queue.getSize());
        assertEquals("Blue Note Lounge", queue.getCurrentMusic().getTitle());
        assertTrue(queue.isPlaying() && player().isPlaying());
        click(p, R.id.iv_play_pause);
        assertFalse(queue.isPlaying() || player().isPlaying());
        assertTrue(shows(p, R.id.iv_play_pause, R.drawable.ic_radio_play));
        click(p, R.id.iv_play_pause);
        assertTrue(queue.isPlaying() && player().isPlaying());
        // Reopening the station that is already playing starts no new service and shows the pause
        // icon at once.
        RadioPlaying.actionStart(app, queue.getCurrentMusic());
        RadioPlaying again = start(RadioPlaying.class);
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(View.GONE, again.findViewById(R.id.progressbar).getVisibility());
        assertTrue(shows(again, R.id.iv_play_pause, R.drawable.ic_radio_pause));
    }

    @Test
    public void nextPreviousWrapAndNotificationControlsReachServiceAndScreen() throws Exception {
        RadioPlaying p = playFirstJazz();
        // Previous from the first station wraps to the last one, and a new service start is
        // recorded.
        click(p, R.id.iv_previous);
        assertEquals("Cool Cat Radio", queue.getCurrentMusic().getTitle());
        assertNotNull(shadowOf(app).getNextStartedService());
        awaitPlaying(p);
        // Next from the last station wraps back to the first.
        click(p, R.id.iv_next);
        assertEquals("Blue Note Lounge", queue.getCurrentMusic().getTitle());
        awaitPlaying(p);

        Notification n = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Blue Note Lounge", n.extras.getString(Notification.EXTRA_TITLE));
        // The notification's content Intent carries the HOME action and reopens the player on the
        // current station.
        Intent home = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("HOME", home.getAction());
        RadioPlaying reopened = start(RadioPlaying.class, home);
        assertEquals("Blue Note Lounge", ((TextView) reopened.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(shows(reopened, R.id.iv_play_pause, R.drawable.ic_radio_pause));
        // Closes the reopened screen so p is the only player screen that must follow the
        // notification.
        screens.remove(screens.size() - 1).destroy();

        // Action 0 toggles play and pause, action 1 moves to the next station and action 2 closes
        // both the player screen and the service.
        command(shadowOf(n.actions[0].actionIntent).getSavedIntent());
        assertFalse(queue.isPlaying() || player().isPlaying());
        assertTrue(shows(p, R.id.iv_play_pause, R.drawable.ic_radio_play));
        command(shadowOf(n.actions[0].actionIntent).getSavedIntent());
        assertTrue(queue.isPlaying() && player().isPlaying());
        assertTrue(shows(p, R.id.iv_play_pause, R.drawable.ic_radio_pause));
        command(shadowOf(n.actions[1].actionIntent).getSavedIntent());
        assertEquals("Late Night Swing", queue.getCurrentMusic().getTitle());
        awaitPlaying(p);
        MusicBean last = queue.getCurrentMusic();
        command(shadowOf(n.actions[2].actionIntent).getSavedIntent());
        assertTrue(p.isFinishing());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // once the service is gone, opening the last station plays it again
        service.destroy();
        service = null;
        while (shadowOf(app).getNextStartedService() != null) ;
        RadioPlaying.actionStart(app, last);
        start(RadioPlaying.class);
        assertNotNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void notificationNextWithPlayerClosedPlaysNextStationOnce() {
        RadioPlaying p = playFirstJazz();
        // Moves to the last station, then closes the player screen so only the service handles the
        // notification.
        click(p, R.id.iv_previous);
        awaitPlaying(p);
        screens.remove(screens.size() - 1).destroy();
        Intent next = shadowOf(shadowOf(service.get()).getLastForegroundNotification().actions[1].actionIntent).getSavedIntent();
        // From the last station, next wraps to the first and then the second. Each step must
        // update the queue, the notification title and the player's data source, and play exactly
        // once.
        for (String title : new String[]{"Blue Note Lounge", "Late Night Swing"}) {
            command(next);
            assertEquals(title, queue.getCurrentMusic().getTitle());
            assertEquals(title, shadowOf(service.get()).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
            assertEquals(DataSource.toDataSource(queue.getCurrentMusic().getVideoId()), shadowOf(player()).getDataSource());
            assertTrue(TestSupport.waitFor(() -> player().isPlaying()));
        }
    }

    @Test
    public void heartSavesStationToRadioFolderShownInMyMusic() {
        RadioPlaying p = playFirstJazz();
        MusicBean bean = queue.getCurrentMusic();
        // An unsaved station shows the home_ic_fav heart, and a saved one shows ic_fa_home.
        assertTrue(shows(p, R.id.img_radio_save, R.drawable.home_ic_fav));
        click(p, R.id.img_radio_save);
        assertTrue(DBHelper.isFavRadioVideo(bean));
        assertTrue(shows(p, R.id.img_radio_save, R.drawable.ic_fa_home));
        // The radio folder on the my-music tab then lists the saved station.
        main.findViewById(R.id.ll_radio).performClick();
        FolderActivity folder = start(FolderActivity.class);
        assertTrue(TestSupport.waitFor(() -> hasText(folder.getWindow().getDecorView(), "Blue Note Lounge")));
        click(p, R.id.img_radio_save);
        assertFalse(DBHelper.isFavRadioVideo(bean));
        assertTrue(shows(p, R.id.img_radio_save, R.drawable.home_ic_fav));
    }

    @Test
    public void logoGivesBlurredBackgroundAndNoLogoOpens() throws Exception {
        // A 40 by 40 image with a red diagonal, encoded as PNG and served from a local HttpServer
        // on a free port, since port 0 is given.
        BufferedImage img = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 40; i++) img.setRGB(i, i, 0xff0000);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/logo.png", ex -> {
            ex.sendResponseHeaders(200, png.size());
            ex.getResponseBody().write(png.toByteArray());
            ex.close();
        });
        server.start();
        try {
            LocalRadioListActivity list = openFolder(R.id.ll_radio_countries);
            ((RecyclerView) list.findViewById(R.id.recycle_view)).getChildAt(0).performClick();
            // Takes the station Intent before the screen is built and points its thumbnail at the
            // local server.
            Intent i = shadowOf(app).getNextStartedActivity();
            MusicBean bean = i.getParcelableExtra("MUSIC_BEAN");
            bean.setThumbnails("http://127.0.0.1:" + server.getAddress().getPort() + "/logo.png");
            RadioPlaying p = start(RadioPlaying.class, i.putExtra("MUSIC_BEAN", bean));
            // The logo is loaded in the background, and once it arrives the screen's background
            // becomes a BitmapDrawable.
            assertTrue(TestSupport.waitFor(() -> p.findViewById(R.id.ll_bg).getBackground() instanceof BitmapDrawable));
            // A station without a logo opens with its title.
            bean.setThumbnails(null);
            // Copies the Intent so the first screen's Intent is left unchanged.
            RadioPlaying plain = start(RadioPlaying.class, new Intent(i).putExtra("MUSIC_BEAN", bean));
            assertEquals(bean.getTitle(), ((TextView) plain.findViewById(R.id.tv_title)).getText().toString());
        } finally {
            server.stop(0);
        }
    }
}
