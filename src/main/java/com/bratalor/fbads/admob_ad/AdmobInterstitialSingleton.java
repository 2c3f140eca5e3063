/*
 * Keeps one shared interstitial helper. getInstance builds it lazily on the first call, and
 * showInterstitialNow delegates to showInterstitial, which returns true.
 */
package com.bratalor.fbads.admob_ad;

import android.app.Activity;

public class AdmobInterstitialSingleton {


    private static AdmobInterstitialSingleton sInterstitialSingleton = null;






    public static AdmobInterstitialSingleton getInstance(Activity activity){

            // Only the first call's activity reaches the constructor. Later calls return the
            // existing instance whatever activity they pass.
            if (sInterstitialSingleton==null){

                sInterstitialSingleton = new AdmobInterstitialSingleton(activity);
        }

        return sInterstitialSingleton;
   }

    private AdmobInterstitialSingleton(Activity activity){


    }






      public boolean showInterstitialNow(){

        return showInterstitial();
      }
    public boolean showInterstitial(){

return true;
    }

}
