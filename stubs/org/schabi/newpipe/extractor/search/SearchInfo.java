// Stand-in for NewPipe Extractor's SearchInfo: the catalogue streams whose name or uploader hold every word of the query.
package org.schabi.newpipe.extractor.search;

import org.schabi.newpipe.extractor.Catalog;
import org.schabi.newpipe.extractor.ListInfo;

import java.io.IOException;

public class SearchInfo extends ListInfo {
    public static SearchInfo getInfo(String query) throws IOException {
        return Catalog.load().search(query);
    }
}
