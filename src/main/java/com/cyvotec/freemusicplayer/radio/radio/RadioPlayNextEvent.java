/*
 * Asks the open player screen to advance. RadioService always posts it with next set to true.
 */
package com.cyvotec.freemusicplayer.radio.radio;

public class RadioPlayNextEvent {
    private final boolean next;

    public RadioPlayNextEvent(boolean next) {
        this.next = next;
    }

    public boolean isNext() {
        return next;
    }
}
