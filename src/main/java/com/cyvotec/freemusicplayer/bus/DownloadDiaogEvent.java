/*
 * Marker event with no fields, posted about the download dialog.
 */
package com.cyvotec.freemusicplayer.bus;

public class DownloadDiaogEvent {
}
