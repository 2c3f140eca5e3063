/*
 * Event type posted to signal that list data has changed.
 */
package com.cyvotec.freemusicplayer.bus;

public class DataChange {

    public DataChange(boolean load, int click_type) {
    }
}
