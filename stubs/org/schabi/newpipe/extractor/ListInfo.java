// Stand-in for NewPipe Extractor's ListInfo: a list of streams (playlist, channel, search result).
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.util.ArrayList;
import java.util.List;

public class ListInfo {
    String id;
    List<String> streams = new ArrayList<>();
    transient List<StreamInfoItem> relatedItems = new ArrayList<>();

    public List<StreamInfoItem> getRelatedItems() {
        return relatedItems;
    }
}
