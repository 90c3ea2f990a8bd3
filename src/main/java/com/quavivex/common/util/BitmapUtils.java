/*
 * Picks a power-of-two decode divisor from the source size already stored in options, so the
 * decoded bitmap stays at least the requested size in both dimensions.
 */
package com.quavivex.common.util;

import android.graphics.BitmapFactory;

public final class BitmapUtils {

    public static int calcInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height >> 1;
            final int halfWidth = width >> 1;

            // Example: 4000x3000 to 1000x750 gives halves 2000x1500. At 1, 2000>1000 and 1500>750,
            // so it becomes 2. At 2, 1000>1000 fails, so the result is 2 and the bitmap decodes to
            // 2000x1500.
            while ((halfWidth / inSampleSize) > reqWidth
                    && (halfHeight / inSampleSize) > reqHeight) {
                inSampleSize <<= 1;
            }
        }

        return inSampleSize;
    }
}
