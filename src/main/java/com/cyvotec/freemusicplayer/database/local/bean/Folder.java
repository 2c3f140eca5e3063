/*
 * Holds one folder record as plain strings, ids and times included, and can be serialized as a
 * whole. One constructor sets all nine fields. The other leaves them all null so they can be
 * filled through setters, as CreateFolderDialog does when it builds a new user folder.
 */
package com.cyvotec.freemusicplayer.database.local.bean;

import java.io.Serializable;

/**
 * Serializable, so a whole instance can be written by Java serialization, for example into a
 * Bundle or an Intent extra.
 */
public class Folder implements Serializable {
    /**
     * The id is kept as a String like every other field, so any numeric value is held as its
     * decimal text.
     */
    private String ID;
    private String folder_name;
    /**
     * CreateFolderDialog stores System.currentTimeMillis here as decimal text, so ordering by this
     * field as text matches numeric order only when both values have the same number of digits.
     */
    private String create_time;
    private String update_time;
    /**
     * User-created folders get the text FOLDER_TYPE_USER here.
     */
    private String folder_type;
    private String db_type;
    private String db_type_id;
    private String unique_id;
    private String thumbnail;

    /**
     * The parameters follow the field declaration order, and all are Strings, so the compiler
     * cannot catch two swapped arguments.
     */
    public Folder(String ID, String folder_name, String create_time, String update_time,
            String folder_type, String db_type, String db_type_id, String unique_id,
            String thumbnail) {
        this.ID = ID;
        this.folder_name = folder_name;
        this.create_time = create_time;
        this.update_time = update_time;
        this.folder_type = folder_type;
        this.db_type = db_type;
        this.db_type_id = db_type_id;
        this.unique_id = unique_id;
        this.thumbnail = thumbnail;
    }

    /**
     * Every field stays null until a setter fills it.
     */
    public Folder() {
    }

    public String getID() {
        return this.ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getFolder_name() {
        return this.folder_name;
    }

    public void setFolder_name(String folder_name) {
        this.folder_name = folder_name;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return this.update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getFolder_type() {
        return this.folder_type;
    }

    public void setFolder_type(String folder_type) {
        this.folder_type = folder_type;
    }

    public String getDb_type() {
        return this.db_type;
    }

    public void setDb_type(String db_type) {
        this.db_type = db_type;
    }

    public String getDb_type_id() {
        return this.db_type_id;
    }

    public void setDb_type_id(String db_type_id) {
        this.db_type_id = db_type_id;
    }

    public String getUnique_id() {
        return this.unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
