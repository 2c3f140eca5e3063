// Stand-in for NewPipe Extractor's StreamInfoItem: one video of a list.
package org.schabi.newpipe.extractor.stream;

public class StreamInfoItem {
    private final String url, name, thumbnailUrl, uploaderName;
    private final long viewCount;

    /**
     * The library's constructor takes service id, URL, name and stream type instead.
     */
    public StreamInfoItem(String url, String name, String thumbnailUrl, String uploaderName, long viewCount) {
        this.url = url;
        this.name = name;
        this.thumbnailUrl = thumbnailUrl;
        this.uploaderName = uploaderName;
        this.viewCount = viewCount;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUploaderName() {
        return uploaderName;
    }

    public long getViewCount() {
        return viewCount;
    }
}
