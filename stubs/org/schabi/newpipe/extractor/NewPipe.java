// Stand-in for NewPipe Extractor's NewPipe: keeps what the app starts it with; the local catalogue reads no network.
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.localization.ContentCountry;
import org.schabi.newpipe.extractor.localization.Localization;

public final class NewPipe {
    private static Downloader downloader;
    private static Localization preferredLocalization;
    private static ContentCountry preferredContentCountry;

    /**
     * Only stores the values; the catalogue lookups here never fetch through the downloader.
     */
    public static void init(Downloader d, Localization localization, ContentCountry contentCountry) {
        downloader = d;
        preferredLocalization = localization;
        preferredContentCountry = contentCountry;
    }

    public static Downloader getDownloader() {
        return downloader;
    }

    public static Localization getPreferredLocalization() {
        return preferredLocalization;
    }

    public static ContentCountry getPreferredContentCountry() {
        return preferredContentCountry;
    }
}
