package com.cyvotec.freemusicplayer.drawer;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * YouTube's results page; its HTML holds the InnerTube API key.
 */
public interface TopListService {
    @GET("results")
    Observable<String> getSearchKey(@Query("search_query") String query);
}
