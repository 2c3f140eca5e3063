/*
 * Holds one country's chart result: three song lists, one artist list and the chart's end date as
 * text. TopChartsUtil fills it through the setters and then serializes it with Gson for the cache.
 * Gson writes field names as JSON keys, so the underscored names are also the cache format.
 */
package com.cyvotec.freemusicplayer.module;

import java.util.List;

public class TopCountry {
    /**
     * Renaming any of these fields changes the JSON keys in the saved cache. Cache text written
     * under the old names would then no longer map back onto the new fields.
     */
    private List<MusicBean> top_songs_list;
    private List<MusicBean> top_mv_list;
    private List<MusicBean> trending_mv_list;
    private List<ArtistBean> artist_list;
    private String update_time;

    public List<MusicBean> getTop_songs_list() {
        return top_songs_list;
    }

    public void setTop_songs_list(List<MusicBean> top_songs_list) {
        this.top_songs_list = top_songs_list;
    }

    public List<MusicBean> getTop_mv_list() {
        return top_mv_list;
    }

    public void setTop_mv_list(List<MusicBean> top_mv_list) {
        this.top_mv_list = top_mv_list;
    }

    public List<MusicBean> getTrending_mv_list() {
        return trending_mv_list;
    }

    public void setTrending_mv_list(List<MusicBean> trending_mv_list) {
        this.trending_mv_list = trending_mv_list;
    }

    public List<ArtistBean> getArtist_list() {
        return artist_list;
    }

    public void setArtist_list(List<ArtistBean> artist_list) {
        this.artist_list = artist_list;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
