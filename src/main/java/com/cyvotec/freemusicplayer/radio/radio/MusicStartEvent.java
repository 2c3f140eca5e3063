/*
 * Empty marker that RadioService posts once a prepared station starts playing.
 */
package com.cyvotec.freemusicplayer.radio.radio;

public class MusicStartEvent {
}
