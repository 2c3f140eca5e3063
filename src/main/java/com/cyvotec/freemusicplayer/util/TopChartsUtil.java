/*
 * Turns a charts response into a TopCountry and hands it onward. Three song lists and one artist
 * list are read from fixed positions in the first section, each through one helper that returns an
 * empty array when part of the path is absent. Once all parsing succeeds, the result is published
 * in memory, cached as JSON with its country code, and then reported to the listener.
 */
package com.cyvotec.freemusicplayer.util;

import android.content.Context;

import com.cyvotec.freemusicplayer.adapter.listener.DataListener;
import com.cyvotec.freemusicplayer.data.DataModule;
import com.cyvotec.freemusicplayer.module.ArtistBean;
import com.cyvotec.freemusicplayer.module.MusicBean;
import com.cyvotec.freemusicplayer.module.TopCountry;
import com.cyvotec.freemusicplayer.sp.SuperSp;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the charts browse response. The fields used:
 * {"contents":{"sectionListRenderer":{"contents":[{"musicAnalyticsSectionRenderer":{"content":{
 *   "chartPeriodEndDate":"2024-01-04",
 *   "trackTypes":[{"trackViews":[VIEW,..]}],                        top songs
 *   "videos":[{"videoViews":[VIEW,..]},{"videoViews":[VIEW,..]}],   top music videos, trending videos
 *   "artists":[{"artistViews":[VIEW,..]}]}}}]}}}                    top artists
 * VIEW: {"id":video or channel id,"name","thumbnail":url,"artist":name (songs, videos),"viewCount"}.
 * A missing section, id or name throws JSONException; a missing list is empty.
 */
public class TopChartsUtil {

    /**
     * Parsing finishes before any side effect, so a JSONException leaves the in-memory data, the
     * cache and the listener untouched. On success the listener receives only the artist list.
     */
    public static void parseTopChartsData(String response, String countryCode, Context context, DataListener listener) throws JSONException {
        // Each get call throws JSONException if its step is missing. Only the first entry of the
        // contents array is read.
        JSONObject content = new JSONObject(response).getJSONObject("contents").getJSONObject("sectionListRenderer")
                .getJSONArray("contents").getJSONObject(0).getJSONObject("musicAnalyticsSectionRenderer").getJSONObject("content");
        TopCountry topCountry = new TopCountry();
        topCountry.setTop_songs_list(songs(views(content, "trackTypes", 0, "trackViews")));
        topCountry.setTop_mv_list(songs(views(content, "videos", 0, "videoViews")));
        // Trending videos come from the second group under "videos". A response with only one
        // group gives an empty trending list, not an error.
        topCountry.setTrending_mv_list(songs(views(content, "videos", 1, "videoViews")));
        List<ArtistBean> artists = new ArrayList<>();
        JSONArray artistViews = views(content, "artists", 0, "artistViews");
        // A view without a string id or name makes getString throw, which aborts the whole parse,
        // including the lists already built.
        for (int i = 0; i < artistViews.length(); i++) {
            JSONObject view = artistViews.getJSONObject(i);
            ArtistBean artist = new ArtistBean();
            artist.setId(view.getString("id"));
            artist.setTitle(view.getString("name"));
            // optString returns an empty string for a missing thumbnail or count, so these fields
            // are never null.
            artist.setThumbnail(view.optString("thumbnail"));
            artist.setViewCount(view.optString("viewCount"));
            artists.add(artist);
        }
        topCountry.setArtist_list(artists);
        // An absent end date is stored as an empty string.
        topCountry.setUpdate_time(content.optString("chartPeriodEndDate"));
        // Published in memory before caching, so later readers of DataModule get the fresh charts
        // even while apply is still writing the cache.
        DataModule.setTopCountry(topCountry);
        // Storing the country code alongside lets a later read check that the cached charts match
        // the current country before using them.
        SuperSp.saveTopCache(new Gson().toJson(topCountry), countryCode);
        listener.success(artists);
    }

    /**
     * Reaches content[section][index][key] one step at a time. For example, "videos" holding one
     * group with index 1 makes optJSONObject return null, and the result is an empty JSONArray.
     */
    private static JSONArray views(JSONObject content, String section, int index, String key) {
        JSONArray groups = content.optJSONArray(section);
        JSONObject group = groups == null ? null : groups.optJSONObject(index);
        JSONArray views = group == null ? null : group.optJSONArray(key);
        return views == null ? new JSONArray() : views;
    }

    /**
     * Maps each chart view to a song. The artist name goes into channelTitle, and a missing id or
     * name throws JSONException.
     */
    private static List<MusicBean> songs(JSONArray views) throws JSONException {
        List<MusicBean> songs = new ArrayList<>();
        for (int i = 0; i < views.length(); i++) {
            JSONObject view = views.getJSONObject(i);
            MusicBean song = new MusicBean();
            song.setVideoId(view.getString("id"));
            song.setTitle(view.getString("name"));
            song.setThumbnails(view.optString("thumbnail"));
            song.setChannelTitle(view.optString("artist"));
            song.setViewCount(view.optString("viewCount"));
            songs.add(song);
        }
        return songs;
    }
}
