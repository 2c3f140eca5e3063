/*
 * Offers sleep-timer buttons for 15, 30, 60 and 90 minutes. A tap cancels any pending timer,
 * schedules a RadioStopEvent on the main looper after that many minutes, and closes the activity.
 * The timer lives in a static Handler, so it outlives the activity and a later pick replaces it.
 */
package com.cyvotec.freemusicplayer.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.radio.radio.RadioStopEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Sleep timer: a picked time stops the radio when it is up; a new pick replaces the old one.
 */
public class SleepDialog extends Activity implements View.OnClickListener {
    private static final int[] MINUTES = {15, 30, 60, 90};
    /**
     * Static, so the pending stop survives finish() and a new SleepDialog can cancel it.
     */
    private static Handler sHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.menu_sleep);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        for (int m : MINUTES) {
            Button b = new Button(this);
            b.setText(getString(R.string.sleep_minutes, m));
            // The minute count is kept as the button's tag and read back in onClick.
            b.setTag(m);
            b.setOnClickListener(this);
            root.addView(b);
        }
        setContentView(root);
    }

    @Override
    public void onClick(View v) {
        if (sHandler != null) {
            // A null token removes every pending callback and message on this handler, which drops
            // the earlier timer.
            sHandler.removeCallbacksAndMessages(null);
        }
        sHandler = new Handler(Looper.getMainLooper());
        sHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new RadioStopEvent());
            }
        }, (Integer) v.getTag() * 60000L);
        finish();
    }
}
