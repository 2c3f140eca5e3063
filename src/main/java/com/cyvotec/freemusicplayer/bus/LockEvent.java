/*
 * Event that carries a single lock flag set at construction.
 */
package com.cyvotec.freemusicplayer.bus;

public class LockEvent {

    boolean lock;

    public LockEvent(boolean lock) {
        this.lock = lock;
    }

    public boolean isLock() {
        return lock;
    }
}
