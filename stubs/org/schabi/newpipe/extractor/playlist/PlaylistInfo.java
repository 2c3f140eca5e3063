// Stand-in for NewPipe Extractor's PlaylistInfo: a playlist looked up by the list= id of its URL in the local catalogue.
package org.schabi.newpipe.extractor.playlist;

import org.schabi.newpipe.extractor.Catalog;
import org.schabi.newpipe.extractor.ListInfo;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;

import java.io.IOException;

public class PlaylistInfo extends ListInfo {
    public static PlaylistInfo getInfo(String url) throws IOException, ExtractionException {
        return Catalog.load().playlist(url);
    }
}
