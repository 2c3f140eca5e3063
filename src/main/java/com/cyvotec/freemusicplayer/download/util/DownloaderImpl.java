/*
 * Gives the extractor library an OkHttp-backed downloader. init builds one OkHttpClient, from the
 * given builder or a default one. download performs a blocking GET and returns the body as text,
 * throwing IOException for any non-success status.
 */
package com.cyvotec.freemusicplayer.download.util;

import org.schabi.newpipe.extractor.downloader.Downloader;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloaderImpl extends Downloader {
    private final OkHttpClient client;

    private DownloaderImpl(OkHttpClient.Builder builder) {
        client = builder.build();
    }

    public static DownloaderImpl init(OkHttpClient.Builder builder) {
        // A null builder falls back to a plain OkHttpClient.Builder with default settings.
        return new DownloaderImpl(builder != null ? builder : new OkHttpClient.Builder());
    }

    @Override
    public String download(String siteUrl) throws IOException {
        Request request = new Request.Builder().url(siteUrl).build();
        // execute() blocks the calling thread, and try-with-resources closes the response on
        // return or on throw.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                // Any status outside 200–299 fails with the code and URL, for example HTTP 404.
                throw new IOException("HTTP " + response.code() + " for " + siteUrl);
            }
            // The whole body is read into one String in memory.
            return response.body().string();
        }
    }
}
