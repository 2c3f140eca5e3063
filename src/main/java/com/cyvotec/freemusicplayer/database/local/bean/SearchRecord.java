package com.cyvotec.freemusicplayer.database.local.bean;

import java.io.Serializable;

public class SearchRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    private String keyword;

    public SearchRecord(String keyword) {
        this.keyword = keyword;
    }

    public SearchRecord() {
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
