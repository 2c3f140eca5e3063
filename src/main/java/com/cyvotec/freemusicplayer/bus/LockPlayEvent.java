/*
 * Event that carries whether lock-screen playback is on. The constructor always overwrites the
 * field's initial true.
 */
package com.cyvotec.freemusicplayer.bus;

public class LockPlayEvent {
    private boolean isLockPlaying = true;

    public LockPlayEvent(boolean isLockPlaying) {
        this.isLockPlaying = isLockPlaying;
    }

    public boolean isLockPlaying() {
        return isLockPlaying;
    }
}
