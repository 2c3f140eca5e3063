/*
 * Callback that receives a list of artists once they have loaded.
 */
package com.cyvotec.freemusicplayer.adapter.listener;

import com.cyvotec.freemusicplayer.module.ArtistBean;

import java.util.List;

public interface DataListener {
    void success(List<ArtistBean> artistBeans);
}
