/*
 * Empty marker; when RadioService receives it, it stops itself.
 */
package com.cyvotec.freemusicplayer.radio.radio;

public class RadioStopEvent {
}
