/*
 * Callbacks for home-screen taps: a "view all" section, identified by a type string, or a single
 * playlist.
 */
package com.cyvotec.freemusicplayer.home;

import com.cyvotec.freemusicplayer.module.PlaylistBean;

public interface IHomeListener {
    void onViewAllClick(String type);

    void onPlaylistItemClick(PlaylistBean playlist);
}
