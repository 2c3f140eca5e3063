/*
 * Holds an ad's display state as one of two values: displayed or dismissed.
 */
package com.bratalor.fbads;

public class AdEvent {
    public AdEvent.AdStatus mAdStatus;

    public enum AdStatus {
        DISPLAY,
        DISMISS
    }

}
