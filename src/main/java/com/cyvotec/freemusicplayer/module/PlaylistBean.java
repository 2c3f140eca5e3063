/*
 * Holds one playlist entry as seven strings and makes it Parcelable, so a tapped playlist can be
 * handed to another component. The parcel constructor and writeToParcel use one fixed field order.
 * views has no setter, so it is filled only from a parcel or reflectively.
 */
package com.cyvotec.freemusicplayer.module;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaylistBean implements Parcelable {
    /**
     * id and playlistId are stored separately and are never derived from each other. Set whichever
     * one the caller needs.
     */
    private String id;
    private String playlistId;
    private String title;
    private String thumbnail;
    private String type;
    private String description;
    private String views;

    public PlaylistBean() {
    }

    /**
     * Reads the seven fields in the same order writeToParcel writes them. Inserting a field in
     * only one of the two methods misaligns every field after it.
     */
    protected PlaylistBean(Parcel in) {
        id = in.readString();
        playlistId = in.readString();
        title = in.readString();
        thumbnail = in.readString();
        type = in.readString();
        description = in.readString();
        views = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(playlistId);
        dest.writeString(title);
        dest.writeString(thumbnail);
        dest.writeString(type);
        dest.writeString(description);
        dest.writeString(views);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this public static CREATOR field to rebuild PlaylistBean instances and arrays
     * from a parcel.
     */
    public static final Creator<PlaylistBean> CREATOR = new Creator<PlaylistBean>() {
        @Override
        public PlaylistBean createFromParcel(Parcel in) {
            return new PlaylistBean(in);
        }

        @Override
        public PlaylistBean[] newArray(int size) {
            return new PlaylistBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * views has no matching setter, so it stays null on beans built with the empty constructor.
     */
    public String getViews() {
        return views;
    }
}
