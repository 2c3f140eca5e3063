/*
 * Keeps the audio and video download folder paths in default SharedPreferences. initSettings
 * writes the default paths only for keys that are absent. The getters fall back to the same
 * defaults when a key is missing, so they work even before initSettings runs.
 */
package com.cyvotec.freemusicplayer.download.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;

public class NewPipeSettings {
    private static final String KEY_AUDIO = "download_path_audio";
    private static final String KEY_VIDEO = "download_path_video";

    public static void initSettings(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Only missing keys are written, so a path already stored is kept.
        if (!prefs.contains(KEY_AUDIO)) {
            editor.putString(KEY_AUDIO, dir(context, Environment.DIRECTORY_MUSIC));
        }
        if (!prefs.contains(KEY_VIDEO)) {
            editor.putString(KEY_VIDEO, dir(context, Environment.DIRECTORY_MOVIES));
        }
        // apply writes in the background, and a getter called right afterward already sees the new
        // values in memory.
        editor.apply();
    }

    private static String dir(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        // getExternalFilesDir can return null, for example when shared storage is unavailable; the
        // internal files folder is then used.
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    public static String getAudioDownloadPath(Context context) {
        // The default is computed on every call, even when the key exists.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_AUDIO, dir(context, Environment.DIRECTORY_MUSIC));
    }

    public static String getVideoDownloadPath(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_VIDEO, dir(context, Environment.DIRECTORY_MOVIES));
    }
}
