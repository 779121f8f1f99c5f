/*
 * Holds one bitmap in a static field that any code in the process can read or replace.
 */
package app.ui;

import android.graphics.Bitmap;

public final class GaussBgCache {
    public static Bitmap cachedBitmap;
}
