/*
 * load creates an AdLoader for the activity and ad unit and starts loading at once. The one
 * callback handled is a load failure, which is passed on as the listener's failed().
 */
package com.bratalor.fbads.admob_ad;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdLoader;

public class AdmobNativeBanner {

    public void load(Activity activity, String adUnitId, LinearLayout container, AmListener listener) {
        new AdLoader(activity, adUnitId, new AdLoader.Listener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                listener.failed();
            }
        }).loadAd();
    }
}
