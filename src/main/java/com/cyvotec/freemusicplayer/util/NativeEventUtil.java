/*
 * Wraps a Facebook AppEventsLogger so callers can record two app events with no parameters,
 * "deeplink" and "deeplink_success", through an instance obtained from getLogger(context).
 */
package com.cyvotec.freemusicplayer.util;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

public class NativeEventUtil {

    private static NativeEventUtil mUtils;

    private AppEventsLogger logger;



    /**
     * Builds the logger from the given context here, so the log methods take no context and can be
     * called right after construction.
     */
    public NativeEventUtil(Context context) {

        if (logger == null) {

            logger = AppEventsLogger.newLogger(context);
        }
    }

    public static NativeEventUtil getLogger(Context context) {

        if (mUtils != null) {

            return mUtils;
        } else {

            return new NativeEventUtil(context);
        }
    }

    public void logDeepLink() {

        logger.logEvent("deeplink");
    }

    public void logDeepLinkSuccess() {

        logger.logEvent("deeplink_success");
    }
}
