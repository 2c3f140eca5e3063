/*
 * Callback fired with the artist whose list row was tapped.
 */
package com.cyvotec.freemusicplayer.adapter.listener;

import com.cyvotec.freemusicplayer.module.ArtistBean;

public interface ListItemListener {
    void onClick(ArtistBean item);
}
