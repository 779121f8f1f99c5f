/*
 * Callback receiving a Bitmap together with two integer arguments.
 */
package app.ui;

import android.graphics.Bitmap;

public interface BitmapFrameListener {
    void onBitmapFrame(int ratio, int start, Bitmap medium);
}
