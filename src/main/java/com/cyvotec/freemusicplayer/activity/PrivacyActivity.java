/*
 * Displays the activity_privacy layout with one behavior: the toolbar's navigation button finishes
 * the activity and returns to the previous screen.
 */
package com.cyvotec.freemusicplayer.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bratalor.lib_ui.core.BaseActivity;
import com.cyvotec.freemusicplayer.R;

/**
 * Shows the privacy policy text.
 */
public class PrivacyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
