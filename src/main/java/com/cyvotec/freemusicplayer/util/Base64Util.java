/*
 * Decodes Base64 input and reads the resulting bytes as UTF-8 text; no other transform is applied,
 * and a charset failure gives an empty string.
 */
package com.cyvotec.freemusicplayer.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Util {

    public static String setDecrypt(String str) {
        String string = "";
        try {
            string = new String(Base64.decode(str, Base64.NO_WRAP), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
        return string;
    }
}
