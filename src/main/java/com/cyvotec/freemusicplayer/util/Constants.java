/*
 * Shared strings: a suggestion URL prefix that takes a query appended to it, the app name, and
 * share text built from that name.
 */
package com.cyvotec.freemusicplayer.util;

import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.app.AppContext;

public class Constants {
    public static String SEARCH_SUGGEST ="http://suggestqueries.google.com/complete/search?client=youtube&q=";
    /**
     * Read from resources when the class first loads, so the application context must already be
     * available by then.
     */
    public static final String APP_NAME = AppContext.getAppContext().getString(R.string.app_name);
    public static final String SHARE_TEXT = "Here's an app for you... \""+APP_NAME+"\", a third-party client that lets you stream unlimited music online from YouTube for FREE."
            + "\n" + "https://play.google.com/store/apps/details?id=";
}
