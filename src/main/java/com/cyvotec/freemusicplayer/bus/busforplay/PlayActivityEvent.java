/*
 * Event type posted to the play screen; its type alone is delivered.
 */
package com.cyvotec.freemusicplayer.bus.busforplay;

public class PlayActivityEvent {

    public PlayActivityEvent(int eventType) {
    }
}
