/*
 * Supplies a fixed list of curated playlists as JSON text: an array of objects, each with a
 * display name, a string id, a playlistId, a thumbnail file name and a short description. Nothing
 * is parsed or validated here. The text is built once, when the class loads.
 */
package com.cyvotec.freemusicplayer.util;

/**
 * Entries share names, ids, thumbnails and descriptions with LocalDefaultPlaylist, but only the
 * Reggaeton entry has the same playlistId there. This list also has no ids "12" or "14", so the
 * two lists cannot stand in for each other.
 */
public class CuratedPlaylist {
    /**
     * Must stay a valid JSON array: quotes inside the text are escaped with a backslash, and
     * objects are separated by commas with none after the last, so a new entry needs a comma after
     * the previous closing brace. Ids are strings and skip from "11" to "13". Thumbnail values are
     * bare file names, a form that fits ImageUtil.loadImageFromAsset because it adds the asset
     * folder prefix itself. The Lullabies description holds a non-ASCII emoji, which stays intact
     * only if the source is compiled as UTF-8.
     */
    public static String CURATED_DATA = "[\n" +
            "  {\n" +
            "    \"name\": \"Reggaeton\",\n" +
            "    \"id\": \"1\",\n" +
            "    \"playlistId\": \"PLS_oEMUyvA728OZPmF9WPKjsGtfC75LiN\",\n" +
            "    \"thumbnail\": \"new_reggaeton.webp\",\n" +
            "    \"description\": \"The best reggaeton songs for the real fans\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"K-Pop\",\n" +
            "    \"id\": \"2\",\n" +
            "    \"playlistId\": \"PLTDluH66q5mpm-Bsq3GlwjMOHITt2bwXE\",\n" +
            "    \"thumbnail\": \"new_kpop.webp\",\n" +
            "    \"description\": \"a look back at the k-pop songs\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"Nursery Rhymes\",\n" +
            "    \"id\": \"3\",\n" +
            "    \"playlistId\": \"PL_BvOIu0q-_jfyQ3WDkkNBXgN1gls-NA7\",\n" +
            "    \"thumbnail\": \"new_nursery_rhymes.webp\",\n" +
            "    \"description\": \"One of the classic kids nursery rhymes\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"Pop Music\",\n" +
            "    \"id\": \"4\",\n" +
            "    \"playlistId\": \"PLDcnymzs18LU4Kexrs91TVdfnplU3I5zs\",\n" +
            "    \"thumbnail\": \"new_pop_music.webp\",\n" +
            "    \"description\": \"The hot and new hip hop songs for you\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"Christian Music\",\n" +
            "    \"id\": \"5\",\n" +
            "    \"playlistId\": \"PLLMA7Sh3JsOQQFAtj1no-_keicrqjEZDm\",\n" +
            "    \"thumbnail\": \"new_christian_music.webp\",\n" +
            "    \"description\": \"What inspires me is that even non Christian radios play these songs\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"Bollywood Music\",\n" +
            "    \"id\": \"6\",\n" +
            "    \"playlistId\": \"PLcRN7uK9CFpPkvCc-08tWOQo6PAg4u0lA\",\n" +
            "    \"thumbnail\": \"new_bollywood.webp\",\n" +
            "    \"description\": \"Old is gold jo jo es baat se sehemat hay bo thoko like\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"Children's Music\",\n" +
            "    \"id\": \"7\",\n" +
            "    \"playlistId\": \"PLq-ZRVZ1W4Fesh7aKXj8np40uUZJTGBmR\",\n" +
            "    \"thumbnail\": \"new_children_music.webp\",\n" +
            "    \"description\": \"After watching this my son started eating his vegetables thank you...\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"Bhajan\",\n" +
            "    \"id\": \"8\",\n" +
            "    \"playlistId\": \"PLSgXDprPMQWsmUquReC4feckOMPU1Zwf5\",\n" +
            "    \"thumbnail\": \"new_bhajan.webp\",\n" +
            "    \"description\": \"Let us adore the supremacy of that divine sun, the god-head who illuminates all...\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"Classical Music\",\n" +
            "    \"id\": \"9\",\n" +
            "    \"playlistId\": \"PLVXq77mXV53-Np39jM456si2PeTrEm9Mj\",\n" +
            "    \"thumbnail\": \"new_classical_music.webp\",\n" +
            "    \"description\": \"Me and the boys listening to this banger everyday back when he dropped it in 1800\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"Electronic Dance Music\",\n" +
            "    \"id\": \"10\",\n" +
            "    \"playlistId\": \"PLUg_BxrbJNY5gHrKsCsyon6vgJhxs72AH\",\n" +
            "    \"thumbnail\": \"new_electro.webp\",\n" +
            "    \"description\": \"Everybody gangsta til the paino starts playing itself\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"Gospel Music\",\n" +
            "    \"id\": \"11\",\n" +
            "    \"playlistId\": \"PLA-94DyrXTGigxYXPXnRXDDSZ-K0sJxMn\",\n" +
            "    \"thumbnail\": \"new_gospel.webp\",\n" +
            "    \"description\": \"Anyone still listening 2019, God bless her and all who listen this as well..... blessings\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"Lullabies\",\n" +
            "    \"id\": \"13\",\n" +
            "    \"playlistId\": \"PLvX6nQlsZUNV3OpELfqw-hi2IybBKHVXe\",\n" +
            "    \"thumbnail\": \"new_lullabies.webp\",\n" +
            "    \"description\": \"Wonderful Lullabies...Helps little sister and brothers as go to sleep.❤️\"\n" +
            "  }\n" +
            "]";
}
