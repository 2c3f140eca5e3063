/*
 * Base activity that applies the theme id saved in preferences during creation. On resume it
 * recreates itself if the saved id has changed, so a theme switch made elsewhere takes effect.
 */
package com.bratalor.lib_ui.core;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bratalor.lib_ui.theme.ThemeHelper;

public class BaseActivity extends AppCompatActivity {

    /**
     * Theme id applied in onCreate; onResume compares against it.
     */
    String currentTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        currentTheme=ThemeHelper.getThemeConfig(this);
        ThemeHelper.setTheme(this,currentTheme);

    }

    @Override
    protected void onResume() {
        super.onResume();
        String themeConfig = ThemeHelper.getThemeConfig(this);

        // A differing saved id triggers recreate(), which reruns onCreate with the new theme.
        if (!currentTheme.equals(themeConfig)){

            recreate();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
