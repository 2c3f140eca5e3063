// Stand-in for Google Mobile Ads' native ad loading: there is no ad server here, so every request ends with no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdLoader {
    public static final int ERROR_CODE_NO_FILL = 3;

    public interface Listener {
        void onAdFailedToLoad(int errorCode);
    }

    private final Listener listener;

    public AdLoader(Context context, String adUnitId, Listener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }
}
