/*
 * Stores app settings and cached chart data in one private preferences file through static
 * helpers. One accessor uses the caller's context and the other the app context from AppContext.
 * Both open the same file, so values written through either are visible to both. Writes use apply,
 * which updates memory at once and saves to disk in the background.
 */
package com.cyvotec.freemusicplayer.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cyvotec.freemusicplayer.app.AppContext;

import java.util.Locale;

public class SuperSp {
    private static final String SP_NAME = "super_sp";

    /**
     * Returns the same file for any context, because the name and mode are fixed.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Lets the helpers without a context parameter reach the same file. AppContext must already be
     * set up when they are called.
     */
    private static SharedPreferences sp() {
        return sp(AppContext.getAppContext());
    }

    public static boolean isFromFacebook(Context context) {
        return sp(context).getBoolean("from_fb", false);
    }

    public static void setAppFromFb(Context context, boolean fromFb) {
        sp(context).edit().putBoolean("from_fb", fromFb).apply();
    }

    public static boolean isDownloadEnable(Context context) {
        return sp(context).getBoolean("download_enable", false);
    }

    public static void setDownloadEnable(Context context, boolean enable) {
        sp(context).edit().putBoolean("download_enable", enable).apply();
    }

    public static String getCountryCode() {
        String country = Locale.getDefault().getCountry();
        // A saved code always wins. Otherwise the device locale decides: for example, a locale
        // country "GB" gives "gb", and a locale with no country gives "us".
        return sp().getString("country_code", TextUtils.isEmpty(country) ? "us" : country.toLowerCase(Locale.ROOT));
    }

    public static void saveCountryCode(String code) {
        sp().edit().putString("country_code", code).apply();
    }

    /**
     * Kept separately from the code itself, because getCountryCode always returns a value even
     * when nothing was saved.
     */
    public static boolean isCountrySet() {
        return sp().getBoolean("country_set", false);
    }

    public static void setCountrySuccess() {
        sp().edit().putBoolean("country_set", true).apply();
    }

    public static boolean isUserCountryChange() {
        return sp().getBoolean("country_change", false);
    }

    public static void setUserCountryChange(boolean change) {
        sp().edit().putBoolean("country_change", change).apply();
    }

    public static String getTopCache() {
        return sp().getString("top_cache", null);
    }

    public static String getCacheCode() {
        return sp().getString("cache_code", null);
    }

    /**
     * Saves the JSON and its country code in one edit, so getCacheCode always tells which country
     * the cached charts belong to.
     */
    public static void saveTopCache(String json, String code) {
        sp().edit().putString("top_cache", json).putString("cache_code", code).apply();
    }

    public static long getLastRefreshTime(Context context) {
        // Defaults to 0 when no refresh has been recorded, so any elapsed-time check treats the
        // data as refreshed long ago.
        return sp(context).getLong("last_refresh", 0);
    }

    public static void setLastRefreshTime(Context context, long time) {
        sp(context).edit().putLong("last_refresh", time).apply();
    }

    public static int getSmallPlayerSize(Context context) {
        return sp(context).getInt("small_player_size", 11264);
    }

    public static void saveSmallPlayerSize(Context context, int size) {
        sp(context).edit().putInt("small_player_size", size).apply();
    }

    public static boolean isUserRatting(Context context) {
        return sp(context).getBoolean("user_rate", false);
    }

    public static void setUserRateStatus(Context context, boolean rated) {
        sp(context).edit().putBoolean("user_rate", rated).apply();
    }

    public static void setYoutubeApiKey(Context context, String key) {
        sp(context).edit().putString("youtube_api_key", key).apply();
    }
}
