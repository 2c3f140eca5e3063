/*
 * decodeInputStream hands the stream to BitmapFactory. blur scales the source down, copies it into
 * a mutable ARGB_8888 bitmap and runs boxPass six times over its pixel array. Each boxPass blurs
 * rows and transposes the result, so the next call, with width and height swapped, blurs the
 * original columns and transposes back. After each pair the array is again in w x h order.
 */
package com.bratalor.lib_ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class BitmapUtils {
    /**
     * Half-width of the box: each output pixel averages up to 2*4+1 = 9 neighbours along a row,
     * and fewer near the edges.
     */
    private static final int RADIUS = 4;

    public static Bitmap decodeInputStream(InputStream in) {
        return BitmapFactory.decodeStream(in);
    }

    /**
     * Box-blurs a copy scaled down to at most 64 px wide (three passes each way).
     */
    public static Bitmap blur(Context context, Bitmap src) {
        // Width is capped at 64 and kept at least 1, and height keeps the aspect ratio; a 640 x
        // 480 source gives 64 x 48.
        int w = Math.max(1, Math.min(64, src.getWidth()));
        int h = Math.max(1, src.getHeight() * w / Math.max(1, src.getWidth()));
        Bitmap out = Bitmap.createScaledBitmap(src, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] px = new int[w * h];
        out.getPixels(px, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            px = boxPass(px, w, h);
            px = boxPass(px, h, w);
        }
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Blurs each row of a w x h image and returns the result transposed (h x w).
     */
    private static int[] boxPass(int[] in, int w, int h) {
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped to the row, so n counts the pixels actually summed; at x =
                // 0 it covers 0 to 4, giving n = 5.
                for (int k = Math.max(0, x - RADIUS); k <= Math.min(w - 1, x + RADIUS); k++, n++) {
                    int c = in[y * w + k];
                    // >>> keeps alpha unsigned. Each channel is summed separately and divided by n
                    // with integer division.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                // Writing at x*h+y transposes the image: row y, column x of the w-wide input lands
                // in row x of the h-wide output.
                out[x * h + y] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
        return out;
    }
}
