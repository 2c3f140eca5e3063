/*
 * A random draw that is true with percent% odds: for percent 30 it is true on draws 0 to 29 out of
 * 0 to 99.
 */
package com.bratalor.fbads;

import java.util.Random;

public class AdUtil {
    private static final Random RANDOM = new Random();

    public static boolean getRandomBoolean(int percent) {
        return RANDOM.nextInt(100) < percent;
    }
}
