/*
 * Maps region codes for lookup and display. getCountryCode checks a lower-case code against an
 * embedded JSON list of supported regions and falls back to "us" when the code is absent or
 * anything fails. getCountryNameByCode turns an upper- or lower-case code into a country name in
 * the default locale's language through Locale, and handles "GLOBAL" as a special label. The two
 * methods share no state and can be called in any order.
 */
package com.cyvotec.freemusicplayer.util;

import java.util.Locale;

import org.json.JSONArray;

public class CountryUtil {
    // Returns the given lower-case code if it is a supported region, otherwise "us".
    public static String getCountryCode(String str) {
        try {
            // Parsed anew on every call. Each entry holds a name in escaped Unicode text and an
            // upper-case two-letter "gl" code. Only "gl" is read, so supporting another region
            // means adding an object with a "gl" key.
            JSONArray jsonArray = new JSONArray("[\n\t{\n\t\t\"name\": \"\u4e39\u9ea6\",\n\t\t\"gl\": \"DK\"\n\t},\n\t{\n\t\t\"name\": \"\u4e4c\u514b\u5170\",\n\t\t\"gl\": \"UA\"\n\t},\n\t{\n\t\t\"name\": \"\u4e4c\u5e72\u8fbe\",\n\t\t\"gl\": \"UG\"\n\t},\n\t{\n\t\t\"name\": \"\u4e4c\u62c9\u572d\",\n\t\t\"gl\": \"UY\"\n\t},\n\t{\n\t\t\"name\": \"\u4ee5\u8272\u5217\",\n\t\t\"gl\": \"IL\"\n\t},\n\t{\n\t\t\"name\": \"\u4fc4\u7f57\u65af\",\n\t\t\"gl\": \"RU\"\n\t},\n\t{\n\t\t\"name\": \"\u51b0\u5c9b\",\n\t\t\"gl\": \"IS\"\n\t},\n\t{\n\t\t\"name\": \"\u52a0\u62ff\u5927\",\n\t\t\"gl\": \"CA\"\n\t},\n\t{\n\t\t\"name\": \"\u5308\u7259\u5229\",\n\t\t\"gl\": \"HU\"\n\t},\n\t{\n\t\t\"name\": \"\u5357\u975e\",\n\t\t\"gl\": \"ZA\"\n\t},\n\t{\n\t\t\"name\": \"\u5362\u68ee\u5821\u516c\u56fd\",\n\t\t\"gl\": \"LU\"\n\t},\n\t{\n\t\t\"name\": \"\u5371\u5730\u9a6c\u62c9\",\n\t\t\"gl\": \"GT\"\n\t},\n\t{\n\t\t\"name\": \"\u5384\u74dc\u591a\u5c14\",\n\t\t\"gl\": \"EC\"\n\t},\n\t{\n\t\t\"name\": \"\u54e5\u4f26\u6bd4\u4e9a\",\n\t\t\"gl\": \"CO\"\n\t},\n\t{\n\t\t\"name\": \"\u54e5\u65af\u8fbe\u9ece\u52a0\",\n\t\t\"gl\": \"CR\"\n\t},\n\t{\n\t\t\"name\": \"\u571f\u8033\u5176\",\n\t\t\"gl\": \"TR\"\n\t},\n\t{\n\t\t\"name\": \"\u5766\u6851\u5c3c\u4e9a\",\n\t\t\"gl\": \"TZ\"\n\t},\n\t{\n\t\t\"name\": \"\u585e\u5c14\u7ef4\u4e9a\",\n\t\t\"gl\": \"RS\"\n\t},\n\t{\n\t\t\"name\": \"\u58a8\u897f\u54e5\",\n\t\t\"gl\": \"MX\"\n\t},\n\t{\n\t\t\"name\": \"\u591a\u7c73\u5c3c\u52a0\u5171\u548c\u56fd\",\n\t\t\"gl\": \"DO\"\n\t},\n\t{\n\t\t\"name\": \"\u5965\u5730\u5229\",\n\t\t\"gl\": \"AT\"\n\t},\n\t{\n\t\t\"name\": \"\u5c3c\u52a0\u62c9\u74dc\",\n\t\t\"gl\": \"NI\"\n\t},\n\t{\n\t\t\"name\": \"\u5c3c\u65e5\u5229\u4e9a\",\n\t\t\"gl\": \"NG\"\n\t},\n\t{\n\t\t\"name\": \"\u5df4\u62c9\u572d\",\n\t\t\"gl\": \"PY\"\n\t},\n\t{\n\t\t\"name\": \"\u5df4\u62ff\u9a6c\",\n\t\t\"gl\": \"PA\"\n\t},\n\t{\n\t\t\"name\": \"\u5df4\u897f\",\n\t\t\"gl\": \"BR\"\n\t},\n\t{\n\t\t\"name\": \"\u5fb7\u56fd\",\n\t\t\"gl\": \"DE\"\n\t},\n\t{\n\t\t\"name\": \"\u610f\u5927\u5229\",\n\t\t\"gl\": \"IT\"\n\t},\n\t{\n\t\t\"name\": \"\u632a\u5a01\",\n\t\t\"gl\": \"NO\"\n\t},\n\t{\n\t\t\"name\": \"\u6377\u514b\",\n\t\t\"gl\": \"CZ\"\n\t},\n\t{\n\t\t\"name\": \"\u65b0\u897f\u5170\",\n\t\t\"gl\": \"NZ\"\n\t},\n\t{\n\t\t\"name\": \"\u65e5\u672c\",\n\t\t\"gl\": \"JP\"\n\t},\n\t{\n\t\t\"name\": \"\u667a\u5229\",\n\t\t\"gl\": \"CL\"\n\t},\n\t{\n\t\t\"name\": \"\u6bd4\u5229\u65f6\",\n\t\t\"gl\": \"BE\"\n\t},\n\t{\n\t\t\"name\": \"\u6cd5\u56fd\",\n\t\t\"gl\": \"FR\"\n\t},\n\t{\n\t\t\"name\": \"\u6ce2\u5170\",\n\t\t\"gl\": \"PL\"\n\t},\n\t{\n\t\t\"name\": \"\u6d25\u5df4\u5e03\u97e6\",\n\t\t\"gl\": \"ZW\"\n\t},\n\t{\n\t\t\"name\": \"\u6d2a\u90fd\u62c9\u65af\",\n\t\t\"gl\": \"HN\"\n\t},\n\t{\n\t\t\"name\": \"\u6fb3\u5927\u5229\u4e9a\",\n\t\t\"gl\": \"AU\"\n\t},\n\t{\n\t\t\"name\": \"\u7231\u5c14\u5170\",\n\t\t\"gl\": \"IE\"\n\t},\n\t{\n\t\t\"name\": \"\u7231\u6c99\u5c3c\u4e9a\",\n\t\t\"gl\": \"EE\"\n\t},\n\t{\n\t\t\"name\": \"\u73bb\u5229\u7ef4\u4e9a\",\n\t\t\"gl\": \"BO\"\n\t},\n\t{\n\t\t\"name\": \"\u745e\u5178\",\n\t\t\"gl\": \"SE\"\n\t},\n\t{\n\t\t\"name\": \"\u745e\u58eb\",\n\t\t\"gl\": \"CH\"\n\t},\n\t{\n\t\t\"name\": \"\u79d8\u9c81\",\n\t\t\"gl\": \"PE\"\n\t},\n\t{\n\t\t\"name\": \"\u7f57\u9a6c\u5c3c\u4e9a\",\n\t\t\"gl\": \"RO\"\n\t},\n\t{\n\t\t\"name\": \"\u7f8e\u56fd\",\n\t\t\"gl\": \"US\"\n\t},\n\t{\n\t\t\"name\": \"\u80af\u5c3c\u4e9a\",\n\t\t\"gl\": \"KE\"\n\t},\n\t{\n\t\t\"name\": \"\u82ac\u5170\",\n\t\t\"gl\": \"FI\"\n\t},\n\t{\n\t\t\"name\": \"\u82f1\u56fd\",\n\t\t\"gl\": \"GB\"\n\t},\n\t{\n\t\t\"name\": \"\u8377\u5170\",\n\t\t\"gl\": \"NL\"\n\t},\n\t{\n\t\t\"name\": \"\u8428\u5c14\u74e6\u591a\",\n\t\t\"gl\": \"SV\"\n\t},\n\t{\n\t\t\"name\": \"\u8461\u8404\u7259\",\n\t\t\"gl\": \"PT\"\n\t},\n\t{\n\t\t\"name\": \"\u897f\u73ed\u7259\",\n\t\t\"gl\": \"ES\"\n\t},\n\t{\n\t\t\"name\": \"\u963f\u6839\u5ef7\",\n\t\t\"gl\": \"AR\"\n\t},\n\t{\n\t\t\"name\": \"\u97e9\u56fd\",\n\t\t\"gl\": \"KR\"\n\t}\n]");
            for (int i = 0; i < jsonArray.length(); i++) {
                // Only the stored code is lower-cased, so the input must already be lower-case:
                // "de" matches "DE" and is returned, while "DE" or "De" matches nothing and yields
                // "us". A null input throws here and is caught below, which also gives "us".
                if (str.equals(jsonArray.getJSONObject(i).getString("gl").toLowerCase())) {
                    // Returns the caller's own string, which equals the lower-cased stored code.
                    return str;
                }
            }
        } catch (Exception e) {
        }
        // Reached when nothing matches, for an empty string, for null input, or when the embedded
        // JSON fails to parse.
        return "us";
    }

    public static String getCountryNameByCode(String str) {
        // Checked first because "GLOBAL" is not a region code. The comparison is case-sensitive,
        // so "global" goes on to Locale.
        if ("GLOBAL".equals(str)) {
            return "Top World";
        }
        // Builds a Locale with an empty language and the given region. Locale upper-cases the
        // region, and getDisplayCountry names it in the default locale's language, falling back to
        // the code itself when no name is known. A null input throws from the constructor.
        return new Locale("", str).getDisplayCountry();
    }
}
