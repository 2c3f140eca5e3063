/*
 * Process-wide static holder for the top-country data. It is null until set and has no
 * synchronization.
 */
package com.cyvotec.freemusicplayer.data;

import com.cyvotec.freemusicplayer.module.TopCountry;

public class DataModule {

    private static TopCountry sTopCountry;

    public static TopCountry getTopCountry() {
        return sTopCountry;
    }

    public static void setTopCountry(TopCountry data) {
        sTopCountry = data;
    }

}
