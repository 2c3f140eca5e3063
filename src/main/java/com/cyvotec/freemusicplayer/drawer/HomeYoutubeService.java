/*
 * Declares a Retrofit call, returned as an RxJava Observable of the raw response text, that POSTs
 * a caller-built JSON body to the browse endpoint on the charts.youtube.com host. It passes the
 * Referer header and the alt and key query values per call.
 */
package com.cyvotec.freemusicplayer.drawer;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomeYoutubeService {

    /**
     * These fixed headers go on every request, and the caller's Referer header is added alongside
     * them. The body is sent as-is, so the caller must build the JSON RequestBody itself.
     */
    @Headers({
            "Host: charts.youtube.com",
            "User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:69.0) Gecko/20100101 Firefox/69.0",
            "Content-Type: application/json",
            "Cookie: GPS=1; YSC=YOUR_YSC; PREF=f1=50000000; VISITOR_INFO1_LIVE=YOUR_VISITOR_INFO; _ga=YOUR_GA_ID; _gid=YOUR_GID; _gat=1",
    })
    @POST("browse?")
    Observable<String> getTopVideoList(@Header("Referer") String referer, @Query("alt") String alt, @Query("key") String key, @Body RequestBody body);
}
