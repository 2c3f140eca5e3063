package com.bratalor.fbads.admob_ad;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdLoader;

public class AdmobNativeBanner {

    public void load(Activity activity, String adUnitId, final LinearLayout container, final AmListener listener) {
        new AdLoader(activity, adUnitId, new AdLoader.Listener() {
            @Override
            public void onAdLoaded(View adView) {
                container.removeAllViews();
                container.addView(adView);
                listener.success();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                listener.failed();
            }
        }).loadAd();
    }
}
