/*
 * Starts the Google Mobile Ads SDK with the app ID read from the admob_app_id string resource.
 */
package com.bratalor.fbads.admob_ad;

import android.content.Context;

import com.bratalor.fbads.R;
import com.google.android.gms.ads.MobileAds;

public class AdmobManager {


    public static void initAds(Context context){

        MobileAds.initialize(context,context.getResources().getString(R.string.admob_app_id));
    }

}
