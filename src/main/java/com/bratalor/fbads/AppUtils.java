/*
 * Copies the debuggable flag of an ApplicationInfo into the static AdmobConfig.IS_DEBUG; it is
 * true only when FLAG_DEBUGGABLE is set.
 */
package com.bratalor.fbads;

import android.content.pm.ApplicationInfo;

import com.bratalor.fbads.admob_ad.AdmobConfig;

public class AppUtils {

    public static void syncIsDebug(ApplicationInfo info) {
        AdmobConfig.IS_DEBUG = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
