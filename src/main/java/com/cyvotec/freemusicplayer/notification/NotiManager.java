/*
 * Schedules a one-off reminder for a day later and picks its text. An alarm broadcasts to
 * NotiReceiver. The static text is shared with the receiver, which calls initData itself if the
 * text has not been picked yet.
 */
package com.cyvotec.freemusicplayer.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.app.AppContext;

import java.util.Random;

/**
 * A reminder a day after launch: an alarm wakes NotiReceiver, which shows the text picked by initData().
 */
public class NotiManager {
    /**
     * Shared with NotiReceiver in the same package. It is null until initData runs, and a
     * restarted process starts with it null again.
     */
    static String sText;

    public static void createScheduleNotification(Context context) {
        // Request code 0 and the same explicit Intent give an equal PendingIntent on every call,
        // so a later call replaces the earlier alarm instead of adding a second one.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, new Intent(context, NotiReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // An RTC alarm does not wake a sleeping device. The broadcast is delivered the next time
        // the device wakes after the 24-hour mark.
        am.set(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, pi);
    }

    public static void initData() {
        String[] texts = AppContext.getAppContext().getResources().getStringArray(R.array.noti_texts);
        // Picks uniformly at random from the array. An empty array would make nextInt(0) throw
        // IllegalArgumentException.
        sText = texts[new Random().nextInt(texts.length)];
    }
}
