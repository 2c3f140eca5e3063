/*
 * Holds one search keyword as mutable text.
 */
package com.cyvotec.freemusicplayer.database.local.bean;

public class SearchRecord {
    private String keyword;

    public SearchRecord(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
