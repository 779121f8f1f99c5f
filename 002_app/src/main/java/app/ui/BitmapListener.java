/*
 * Single bitmap callback; BitmapFrameCallback calls it and BitmapCallbackAdapter2 implements it.
 */
package app.ui;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onBitmap(Bitmap bitmap);
}
