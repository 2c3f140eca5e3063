/*
 * Builds the extractor's localization and content country from default SharedPreferences and the
 * device locale. Both getters read the prefs on every call, so init has nothing to do.
 */
package com.cyvotec.freemusicplayer.download.util;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import org.schabi.newpipe.extractor.localization.ContentCountry;

import java.util.Locale;

public class Localization {

    public static void init() {
        // Nothing to prepare: the getters read prefs and the device locale on each call.
    }

    public static org.schabi.newpipe.extractor.localization.Localization getPreferredLocalization(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("content_language", Locale.getDefault().getLanguage());
        // The country part always comes from the device locale and ignores the content_country
        // pref.
        return new org.schabi.newpipe.extractor.localization.Localization(language, Locale.getDefault().getCountry());
    }

    public static ContentCountry getPreferredContentCountry(Context context) {
        String country = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("content_country", Locale.getDefault().getCountry());
        // An empty country, for example from a locale with no region, falls back to US.
        return new ContentCountry(TextUtils.isEmpty(country) ? "US" : country);
    }
}
