/*
 * Event that carries a button event name as a string.
 */
package com.cyvotec.freemusicplayer.bus;

public class ButtonEvent {
    private String event;

    public ButtonEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
