/*
 * Turns the alarm broadcast into a visible notification. It makes sure a text exists, registers
 * the channel on Android O and later, and posts a notification whose tap opens NewMainActivity.
 */
package com.cyvotec.freemusicplayer.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.drawer.NewMainActivity;

/**
 * Shows the reminder notification when NotiManager's alarm is due.
 */
public class NotiReceiver extends BroadcastReceiver {
    private static final String CHANNEL = "reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The alarm can fire in a new process where NotiManager's static text was never set, so
        // the text is picked here on demand.
        if (NotiManager.sText == null) {
            NotiManager.initData();
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from Android O. Creating one that already exists under this id
            // does not duplicate it, so doing it on every broadcast is harmless.
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.noti_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // NEW_TASK is needed because the activity is started from a receiver context, not from an
        // activity.
        Intent open = new Intent(context, NewMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pi = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // A fixed id means a later reminder replaces an unread one instead of stacking.
        // Auto-cancel removes it once tapped.
        nm.notify(2001, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_main_music)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(NotiManager.sText)
                .setContentIntent(pi)
                .setAutoCancel(true)
                .build());
    }
}
