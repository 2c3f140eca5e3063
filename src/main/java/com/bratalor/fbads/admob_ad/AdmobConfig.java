package com.bratalor.fbads.admob_ad;

public class AdmobConfig {


    public static boolean IS_DEBUG;


    /**
     * Evaluated once at class initialization; later changes to IS_DEBUG do not change it.
     */
    public static final String AD_NATIVE_SPLASH =IS_DEBUG? "ca-app-pub-3940256099942544/2247696110":"ca-app-pub-0000000000000000/0000000000";

}
