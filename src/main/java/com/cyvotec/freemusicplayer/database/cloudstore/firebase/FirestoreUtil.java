/*
 * Declares a static config-check hook whose body takes no action when called.
 */
package com.cyvotec.freemusicplayer.database.cloudstore.firebase;

public class FirestoreUtil {

    public static void checkFireStoreConfig() {
    }
}
