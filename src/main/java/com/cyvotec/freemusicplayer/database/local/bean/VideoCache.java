/*
 * Keeps a copy of a MusicBean's display fields together with a Long id and a folder id. The
 * MusicBean constructor copies six fields from the bean and leaves the id and folder id null. The
 * other constructor sets all eight fields directly. All values except the id are Strings.
 */
package com.cyvotec.freemusicplayer.database.local.bean;

import com.cyvotec.freemusicplayer.module.MusicBean;

public class VideoCache {
    /**
     * Boxed Long, so it is null until set, for example after building from a MusicBean.
     */
    private Long id;
    /**
     * Not copied from the bean; it stays null until setMFolderId or the full constructor gives it
     * a value.
     */
    private String mFolderId;
    private String mVideoId;
    /**
     * Copied as text from the bean, so this class does no time conversion.
     */
    private String mLastPlayTime;
    private String mTitle;
    private String mThumbnails;
    private String mChannelTitle;
    /**
     * The view count is kept as text, just as the bean returns it.
     */
    private String mViewCount;

    /**
     * Reads six getters from the bean; video must not be null, since its getters are called
     * straight away.
     */
    public VideoCache(MusicBean video) {
        this.mVideoId = video.getVideoId();
        this.mLastPlayTime = video.getLastPlayTime();
        this.mTitle = video.getTitle();
        this.mThumbnails = video.getThumbnails();
        this.mChannelTitle = video.getChannelTitle();
        this.mViewCount = video.getViewCount();
    }

    /**
     * The arguments follow the field order, and seven of them are Strings, so the compiler cannot
     * catch two swapped arguments.
     */
    public VideoCache(Long id, String mFolderId, String mVideoId, String mLastPlayTime,
            String mTitle, String mThumbnails, String mChannelTitle, String mViewCount) {
        this.id = id;
        this.mFolderId = mFolderId;
        this.mVideoId = mVideoId;
        this.mLastPlayTime = mLastPlayTime;
        this.mTitle = mTitle;
        this.mThumbnails = mThumbnails;
        this.mChannelTitle = mChannelTitle;
        this.mViewCount = mViewCount;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMFolderId() {
        return this.mFolderId;
    }

    public void setMFolderId(String mFolderId) {
        this.mFolderId = mFolderId;
    }

    public String getMVideoId() {
        return this.mVideoId;
    }

    public void setMVideoId(String mVideoId) {
        this.mVideoId = mVideoId;
    }

    public String getMLastPlayTime() {
        return this.mLastPlayTime;
    }

    public void setMLastPlayTime(String mLastPlayTime) {
        this.mLastPlayTime = mLastPlayTime;
    }

    public String getMTitle() {
        return this.mTitle;
    }

    public void setMTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getMThumbnails() {
        return this.mThumbnails;
    }

    public void setMThumbnails(String mThumbnails) {
        this.mThumbnails = mThumbnails;
    }

    public String getMChannelTitle() {
        return this.mChannelTitle;
    }

    public void setMChannelTitle(String mChannelTitle) {
        this.mChannelTitle = mChannelTitle;
    }

    public String getMViewCount() {
        return this.mViewCount;
    }

    public void setMViewCount(String mViewCount) {
        this.mViewCount = mViewCount;
    }
}
