/*
 * Holds one song or video as six strings. A bean is built empty and filled by setters, copied from
 * a cached VideoCache row, or rebuilt from a parcel. Being Parcelable lets it cross component
 * boundaries. PlayerQueueManager matches beans by videoId, so that field serves as the bean's
 * identity.
 */
package com.cyvotec.freemusicplayer.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvotec.freemusicplayer.database.local.bean.VideoCache;

public class MusicBean implements Parcelable {
    /**
     * The radio queue compares beans by this value. equals is not overridden, so two beans for the
     * same video are equal only through videoId, never as objects.
     */
    private String videoId;
    private String title;
    private String thumbnails;
    private String channelTitle;
    private String viewCount;
    private String lastPlayTime;

    public MusicBean() {
    }

    /**
     * Copies all six fields from a cache row, including lastPlayTime. The chart and NewPipe
     * parsers leave that field null.
     */
    public MusicBean(VideoCache cache) {
        videoId = cache.getMVideoId();
        title = cache.getMTitle();
        thumbnails = cache.getMThumbnails();
        channelTitle = cache.getMChannelTitle();
        viewCount = cache.getMViewCount();
        lastPlayTime = cache.getMLastPlayTime();
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. A change to one method must be
     * mirrored in the other, or every later field receives the wrong string.
     */
    protected MusicBean(Parcel in) {
        videoId = in.readString();
        title = in.readString();
        thumbnails = in.readString();
        channelTitle = in.readString();
        viewCount = in.readString();
        lastPlayTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoId);
        dest.writeString(title);
        dest.writeString(thumbnails);
        dest.writeString(channelTitle);
        dest.writeString(viewCount);
        dest.writeString(lastPlayTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances and arrays from a parcel through this field, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<MusicBean> CREATOR = new Creator<MusicBean>() {
        @Override
        public MusicBean createFromParcel(Parcel in) {
            return new MusicBean(in);
        }

        @Override
        public MusicBean[] newArray(int size) {
            return new MusicBean[size];
        }
    };

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getLastPlayTime() {
        return lastPlayTime;
    }

    public void setLastPlayTime(String lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }
}
