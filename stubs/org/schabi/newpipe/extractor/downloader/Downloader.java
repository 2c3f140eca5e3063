// Stand-in for NewPipe Extractor's Downloader: the app supplies the HTTP client that fetches pages.
package org.schabi.newpipe.extractor.downloader;

import java.io.IOException;

public abstract class Downloader {
    public abstract String download(String siteUrl) throws IOException;
}
