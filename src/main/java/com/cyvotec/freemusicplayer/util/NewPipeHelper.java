/*
 * Loads a playlist, a channel or a search result with the NewPipe extractor and maps each stream
 * item to a MusicBean. The playlist and channel calls build a YouTube URL from a bare id, while
 * search passes the query straight through. Every public method lets the extractor's exceptions
 * reach the caller.
 */
package com.cyvotec.freemusicplayer.util;

import com.cyvotec.freemusicplayer.module.MusicBean;

import org.schabi.newpipe.extractor.channel.ChannelInfo;
import org.schabi.newpipe.extractor.playlist.PlaylistInfo;
import org.schabi.newpipe.extractor.search.SearchInfo;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads songs from YouTube through NewPipe. Every call blocks: run it off the main thread.
 */
public class NewPipeHelper {
    /**
     * Takes the v parameter from a watch URL and stops at the next & or #. For example,
     * "watch?v=abc&t=5" yields "abc".
     */
    private static final Pattern VIDEO_ID = Pattern.compile("[?&]v=([^&#]+)");

    public static List<MusicBean> getPlaylistSongs(String playlistId) throws Exception {
        // The id is appended as is, with no URL encoding, so callers must pass a bare playlist id.
        return toSongs(PlaylistInfo.getInfo("https://www.youtube.com/playlist?list=" + playlistId).getRelatedItems());
    }

    public static List<MusicBean> getChannelSongs(String channelId) throws Exception {
        return toSongs(ChannelInfo.getInfo("https://www.youtube.com/channel/" + channelId).getRelatedItems());
    }

    public static List<MusicBean> search(String query) throws Exception {
        return toSongs(SearchInfo.getInfo(query).getRelatedItems());
    }

    private static List<MusicBean> toSongs(List<StreamInfoItem> items) {
        List<MusicBean> songs = new ArrayList<>();
        for (StreamInfoItem item : items) {
            Matcher m = VIDEO_ID.matcher(item.getUrl());
            MusicBean bean = new MusicBean();
            // A URL without a v parameter has its whole URL stored as the videoId instead of an
            // id.
            bean.setVideoId(m.find() ? m.group(1) : item.getUrl());
            bean.setTitle(item.getName());
            bean.setThumbnails(item.getThumbnailUrl());
            bean.setChannelTitle(item.getUploaderName());
            // The numeric count is stored as text to fit MusicBean's string field, with no
            // formatting.
            bean.setViewCount(String.valueOf(item.getViewCount()));
            songs.add(bean);
        }
        return songs;
    }
}
