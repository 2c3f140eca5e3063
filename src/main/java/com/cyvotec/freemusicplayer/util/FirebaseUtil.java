/*
 * Logs analytics events through the FirebaseAnalytics instance for the application context. Each
 * method builds a Bundle with one string parameter and logs it under its own event name, so the
 * methods need no setup and no call order.
 */
package com.cyvotec.freemusicplayer.util;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyvotec.freemusicplayer.app.AppContext;

public class FirebaseUtil {
    public static void addUserFacebookEvent(){
        Bundle params = new Bundle();
        params.putString("user_from_fb", "fb_user");
        FirebaseAnalytics.getInstance(AppContext.getAppContext()).logEvent("user", params);
    }
    public static void addDownloadEvent(int type) {
        String s;
        Bundle params = new Bundle();
        // Maps the download type code to a label: 2 gives "caption", 1 gives "video", and any
        // other value, such as 0 or -1, falls through to "audio".
        if (type == 2) {
            s = "caption";
        } else if (type == 1) {
            s = "video";
        } else {
            s = "audio";
        }

        params.putString("download_music_type", s);
        FirebaseAnalytics.getInstance(AppContext.getAppContext()).logEvent("download_music", params);
    }
    public static void addSearchEvent(String str){
        Bundle params = new Bundle();
        // The search text is sent as typed, with no trimming or length limit applied here.
        params.putString("search_key", str);
        FirebaseAnalytics.getInstance(AppContext.getAppContext()).logEvent("search_music", params);
    }
    public static void addLaunchLocalEvent(){
        Bundle params = new Bundle();
        params.putString("open_local_music", "launch_local");
        FirebaseAnalytics.getInstance(AppContext.getAppContext()).logEvent("local_music", params);
    }
    public static void addClickRadioEvent(){
        Bundle params = new Bundle();
        params.putString("open_radio_music", "launch_radio");
        FirebaseAnalytics.getInstance(AppContext.getAppContext()).logEvent("radio_music", params);
    }
}
