// Stand-in for NewPipe Extractor's YouTube service: answers from the catalogue JSON named by "newpipe.catalog" / NEWPIPE_CATALOG.
package org.schabi.newpipe.extractor;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.schabi.newpipe.extractor.channel.ChannelInfo;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.playlist.PlaylistInfo;
import org.schabi.newpipe.extractor.search.SearchInfo;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Catalog {
    private static class Stream {
        String id, name, uploader, thumbnail;
        long views;

        StreamInfoItem item() {
            return new StreamInfoItem("https://www.youtube.com/watch?v=" + id, name, thumbnail, uploader, views);
        }
    }

    private List<Stream> streams = new ArrayList<>();
    private List<PlaylistInfo> playlists = new ArrayList<>();
    private List<ChannelInfo> channels = new ArrayList<>();

    public static Catalog load() throws IOException {
        // The catalogue is read again on each lookup, and a missing file gives an empty catalogue,
        // so lookups find nothing rather than reach YouTube.
        String path = System.getProperty("newpipe.catalog", System.getenv("NEWPIPE_CATALOG"));
        if (path == null || !new File(path).exists()) {
            return new Catalog();
        }
        try (Reader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            Catalog c = new Gson().fromJson(in, Catalog.class);
            return c == null ? new Catalog() : c;
        } catch (JsonParseException e) {
            throw new IOException("Unreadable catalogue " + path, e);
        }
    }

    public PlaylistInfo playlist(String url) throws ExtractionException {
        return find(playlists, idAfter(url, "list="));
    }

    public ChannelInfo channel(String url) throws ExtractionException {
        return find(channels, idAfter(url, "channel/"));
    }

    public SearchInfo search(String query) {
        SearchInfo info = new SearchInfo();
        // Matches each whitespace-separated word, ignoring case, against name and uploader and
        // keeps catalogue order, where real YouTube search ranks results remotely.
        String[] words = query.trim().toLowerCase(Locale.ROOT).split("\\s+");
        if (words[0].isEmpty()) {
            return info;
        }
        for (Stream s : streams) {
            String text = (s.name + " " + s.uploader).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) all &= text.contains(w);
            if (all) {
                info.getRelatedItems().add(s.item());
            }
        }
        return info;
    }

    private <T extends ListInfo> T find(List<T> infos, String id) throws ExtractionException {
        for (T info : infos) {
            if (!id.equals(info.id)) {
                continue;
            }
            for (String sid : info.streams) {
                for (Stream s : streams) {
                    if (sid.equals(s.id)) {
                        info.relatedItems.add(s.item());
                    }
                }
            }
            return info;
        }
        throw new ExtractionException("Not found: " + id);
    }

    private static String idAfter(String url, String key) {
        int i = url.indexOf(key);
        return i < 0 ? "" : url.substring(i + key.length()).split("[&?/#]")[0];
    }
}
