/*
 * Groups three playlist lists for a discover view. It has getters only and nothing shown sets the
 * fields, so each list is null unless the object was filled reflectively, as a JSON mapper would.
 */
package com.cyvotec.freemusicplayer.module;

import java.util.List;

public class DiscoverModule {
    private List<PlaylistBean> topcharts;
    private List<PlaylistBean> genres;
    private List<PlaylistBean> top_country;

    public List<PlaylistBean> getTopcharts() {
        return topcharts;
    }

    public List<PlaylistBean> getGenres() {
        return genres;
    }

    public List<PlaylistBean> getTop_country() {
        return top_country;
    }
}
