/*
 * Event that carries a state name as a string.
 */
package com.cyvotec.freemusicplayer.bus;

public class StateEvent {
    private String state;

    public StateEvent(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }
}
