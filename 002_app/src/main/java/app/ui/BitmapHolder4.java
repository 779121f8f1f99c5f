package app.ui;

import android.graphics.Bitmap;

/**
 * Immutable wrapper around one Bitmap reference, set once at construction.
 */
public final class BitmapHolder4 {
    public final Bitmap bitmap;

    public BitmapHolder4(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
