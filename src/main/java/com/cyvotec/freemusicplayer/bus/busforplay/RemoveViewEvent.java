package com.cyvotec.freemusicplayer.bus.busforplay;

/**
 * Carries no data; its type alone identifies the event.
 */
public class RemoveViewEvent {
}
