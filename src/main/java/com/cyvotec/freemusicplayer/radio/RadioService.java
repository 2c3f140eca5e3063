/*
 * Runs radio playback as a foreground service around one MediaPlayer, driven by the current
 * station in the shared PlayerQueueManager. Notification buttons call back into onStartCommand
 * with an action, while screens control playback through EventBus events handled in the subscriber
 * methods. Playback starts asynchronously: play resets the player and prepares it, and onPrepared
 * starts audio and reports it. Every state change rebuilds the ongoing notification, whose buttons
 * reflect the queue's playing flag. Closing posts a stop event, which ends the service and clears
 * the queue's state in onDestroy.
 */
package com.cyvotec.freemusicplayer.radio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.module.MusicBean;
import com.cyvotec.freemusicplayer.radio.radio.MusicStartEvent;
import com.cyvotec.freemusicplayer.radio.radio.NotificationPauseEvent;
import com.cyvotec.freemusicplayer.radio.radio.NotificationPlayEvent;
import com.cyvotec.freemusicplayer.radio.radio.PauseEvent;
import com.cyvotec.freemusicplayer.radio.radio.PlayingEvent;
import com.cyvotec.freemusicplayer.radio.radio.RadioPlayNextEvent;
import com.cyvotec.freemusicplayer.radio.radio.RadioStopEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Plays the current station of PlayerQueueManager as a foreground service.
 */
public class RadioService extends Service implements MediaPlayer.OnPreparedListener {
    /**
     * Actions carried by the notification buttons' PendingIntents back to this service. An intent
     * with none of these actions means "play the current station".
     */
    static final String ACTION_PLAY_PAUSE = "radio.PLAY_PAUSE";
    static final String ACTION_NEXT = "radio.NEXT";
    static final String ACTION_CLOSE = "radio.CLOSE";
    private static final String CHANNEL = "radio";

    /**
     * The shared singleton, so this service and the screens see the same current station and
     * playing flag.
     */
    private final PlayerQueueManager queue = PlayerQueueManager.getPlayerQueueManager();
    private MediaPlayer player;
    /**
     * True only between onPrepared and the next play() call. start on an unprepared MediaPlayer
     * throws IllegalStateException, so every start checks this flag first.
     */
    private boolean prepared;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered for the service's whole life and unregistered in onDestroy before the player
        // is released.
        EventBus.getDefault().register(this);
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        player.setOnPreparedListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Posting the notification first puts the service in the foreground on every start,
        // whatever the action turns out to be.
        showNotification();
        // A null intent or an unrecognised action falls through to play().
        String action = intent == null ? null : intent.getAction();
        if (ACTION_PLAY_PAUSE.equals(action)) {
            // Flips the shared flag first, so the events and the refreshed notification show the
            // new state. If the player is still preparing, only the flag changes, and onPrepared
            // starts playback later.
            queue.setPlaying(!queue.isPlaying());
            if (queue.isPlaying()) {
                if (prepared) {
                    player.start();
                }
                EventBus.getDefault().post(new NotificationPlayEvent());
            } else {
                if (player.isPlaying()) {
                    player.pause();
                }
                EventBus.getDefault().post(new NotificationPauseEvent());
            }
            showNotification();
        } else if (ACTION_NEXT.equals(action)) {
            // An open player screen moves the queue itself; with it closed, the service does.
            if (EventBus.getDefault().hasSubscriberForEvent(RadioPlayNextEvent.class)) {
                // The screen receives next=true and moves the queue itself. The service then
                // neither changes the station nor calls play here.
                EventBus.getDefault().post(new RadioPlayNextEvent(true));
            } else if (queue.getSize() > 0) {
                // Wraps to the start. For example, with 3 stations and the current one at index 2,
                // (2+1)%3 gives 0. A current station that is not in the list gives (-1+1)%3, which
                // is index 0.
                queue.setCurrentMusic(queue.getBeanByIndex((queue.getIndexByBean(queue.getCurrentMusic()) + 1) % queue.getSize()));
                play();
                showNotification();
            }
        } else if (ACTION_CLOSE.equals(action)) {
            // This service also subscribes to RadioStopEvent, so the post reaches onStopEvent and
            // stops it, along with any screen listening for the event.
            EventBus.getDefault().post(new RadioStopEvent());
        } else {
            play();
        }
        // The system does not recreate the service after killing it. Playback resumes only when
        // something starts it again.
        return START_NOT_STICKY;
    }

    private void play() {
        MusicBean bean = queue.getCurrentMusic();
        // reset returns the player to its idle state, which setDataSource requires even when
        // switching stations mid-play. Clearing prepared stops events from starting the
        // half-set-up player.
        prepared = false;
        player.reset();
        // With no current station, the player stays reset and silent.
        if (bean == null) {
            return;
        }
        try {
            // A bad source is only logged: prepared stays false and nothing plays, but the playing
            // flag is left as it was.
            player.setDataSource(bean.getVideoId());
            // Returns at once. Playback continues in onPrepared once the source is ready.
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        // Marks the station as playing as soon as it is ready, whatever the flag held while
        // preparing.
        queue.setPlaying(true);
        mp.start();
        EventBus.getDefault().post(new MusicStartEvent());
        showNotification();
    }

    /**
     * Each button uses its own request code and action, so the three PendingIntents stay distinct
     * and FLAG_UPDATE_CURRENT refreshes each one in place.
     */
    private PendingIntent action(String action, int code) {
        return PendingIntent.getService(this, code, new Intent(this, RadioService.class).setAction(action),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void showNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL, getString(R.string.radio_channel), NotificationManager.IMPORTANCE_LOW));
        }
        Intent open = new Intent(this, RadioPlaying.class).setAction("HOME").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MusicBean bean = queue.getCurrentMusic();
        // The flag is read at build time. While playing, the first button shows pause, and when
        // tapped it sends the same toggle action.
        boolean playing = queue.isPlaying();
        Notification notification = new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.drawable.ic_radio_play)
                .setContentTitle(bean == null ? getString(R.string.radio_channel) : bean.getTitle())
                .setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .addAction(playing ? R.drawable.ic_radio_pause : R.drawable.ic_radio_play,
                        getString(playing ? R.string.radio_pause : R.string.radio_play), action(ACTION_PLAY_PAUSE, 1))
                .addAction(R.drawable.ic_radio_next, getString(R.string.radio_next), action(ACTION_NEXT, 2))
                .addAction(R.drawable.ic_radio_close, getString(R.string.radio_close), action(ACTION_CLOSE, 3))
                .setOngoing(true)
                .build();
        // The same id on every call updates one notification instead of posting new ones.
        startForeground(1, notification);
    }

    /**
     * Delivered on the main thread, where the MediaPlayer calls and the notification rebuild run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPauseEvent(PauseEvent event) {
        if (player.isPlaying()) {
            player.pause();
        }
        showNotification();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayingEvent(PlayingEvent event) {
        // Before preparation finishes, only the notification is refreshed. onPrepared starts
        // playback itself.
        if (prepared) {
            player.start();
        }
        showNotification();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopEvent(RadioStopEvent event) {
        // Leads to onDestroy, which releases the player and clears the queue's state.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // Unregistering before release ensures no event handler touches the released player.
        EventBus.getDefault().unregister(this);
        player.release();
        // Clears the shared state, so other screens do not see a stopped station as current or
        // playing.
        queue.setPlaying(false);
        queue.setCurrentMusic(null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Runs only as a started service. Binding is not supported and returns null.
        return null;
    }
}
