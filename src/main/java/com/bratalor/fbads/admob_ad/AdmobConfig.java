package com.bratalor.fbads.admob_ad;

public class AdmobConfig {


    public static boolean IS_DEBUG;


    /**
     * Read when an ad loads, so the ID follows IS_DEBUG as the app set it at start.
     */
    public static String adNativeSplash() {
        return IS_DEBUG? "ca-app-pub-3940256099942544/2247696110":"ca-app-pub-0000000000000000/0000000000";
    }

}
