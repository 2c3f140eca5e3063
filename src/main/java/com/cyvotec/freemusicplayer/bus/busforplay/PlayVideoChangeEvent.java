/*
 * Event that carries the newly selected MusicBean when the playing video changes.
 */
package com.cyvotec.freemusicplayer.bus.busforplay;

import com.cyvotec.freemusicplayer.module.MusicBean;

public class PlayVideoChangeEvent {

    MusicBean mVideo;

    public PlayVideoChangeEvent(MusicBean video) {
        mVideo = video;
    }

    public MusicBean getVideo() {
        return mVideo;
    }
}
