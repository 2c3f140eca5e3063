/*
 * Opens LocalMainActivity from the given activity.
 */
package com.cyvotec.freemusicplayer.download.custom;

import android.app.Activity;
import android.content.Intent;

import com.baselocalmusic.freeplayer.ui.activities.LocalMainActivity;

public class DownloadUtil {

    public static void startLocalMusic(Activity activity) {
        activity.startActivity(new Intent(activity, LocalMainActivity.class));
    }
}
