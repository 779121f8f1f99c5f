/*
 * Three static bitmap slots; the class itself only declares them.
 */
package app.ui;

import android.graphics.Bitmap;

public final class TransitionBitmapCache {

    public static Bitmap cachedBitmap;

    public static Bitmap secondBitmap;

    public static Bitmap thirdBitmap;
}
