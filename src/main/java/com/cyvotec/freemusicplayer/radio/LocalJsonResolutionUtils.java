/*
 * Reads a text file from the app's assets into one UTF-8 string.
 */
package com.cyvotec.freemusicplayer.radio;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class LocalJsonResolutionUtils {

    public static String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line terminators, so each line gets a '\n' back. CRLF files come
                // out with LF endings, and a non-empty result always ends with '\n'.
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            // A missing asset or a read failure returns an empty string, and any text already read
            // is discarded.
            return "";
        }
        return sb.toString();
    }
}
