// Stand-in for NewPipe Extractor's ChannelInfo: a channel looked up by the channel/ id of its URL in the local catalogue.
package org.schabi.newpipe.extractor.channel;

import org.schabi.newpipe.extractor.Catalog;
import org.schabi.newpipe.extractor.ListInfo;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;

import java.io.IOException;

public class ChannelInfo extends ListInfo {
    public static ChannelInfo getInfo(String url) throws IOException, ExtractionException {
        return Catalog.load().channel(url);
    }
}
