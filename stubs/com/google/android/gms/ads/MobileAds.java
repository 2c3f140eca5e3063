// Stand-in for Google Mobile Ads' MobileAds: records the app id in the log; no ad SDK runs here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    public static void initialize(Context context, String appId) {
        Log.i("MobileAds", "initialize " + appId);
    }
}
