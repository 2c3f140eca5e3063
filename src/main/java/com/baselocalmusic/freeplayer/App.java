/*
 * Keeps the application context in a static field set by initApp; getContext returns null until
 * initApp has run.
 */
package com.baselocalmusic.freeplayer;

import android.app.Application;
import android.content.Context;

public class App {
    private static Context sContext;

    public static void initApp(Application application) {
        sContext = application.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
