/*
 * Loading states passed to MusicListAdapter.setLoadState: running, finished, failed.
 */
package com.cyvotec.freemusicplayer.adapter;

public enum LoadState {
    LOADING, LOAD_END, LOAD_ERROR
}
