/*
 * Static helpers that read the app's first install time from the package manager and convert
 * density-independent pixels to whole pixels for the current display.
 */
package com.cyvotec.freemusicplayer.util;

import android.content.Context;
import android.util.TypedValue;

public class Utils {

    public static long getAppFirstInstallTime(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            // Any failure in the lookup yields 0 instead of an exception.
            return 0;
        }
    }

    public static int convertToPx(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
