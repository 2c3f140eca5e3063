/*
 * Event that carries an integer player size type set at construction.
 */
package com.cyvotec.freemusicplayer.bus;

public class PlayerSizeEvent {

    int type;

    public int getType() {
        return type;
    }

    public PlayerSizeEvent(int type) {
        this.type = type;
    }
}
