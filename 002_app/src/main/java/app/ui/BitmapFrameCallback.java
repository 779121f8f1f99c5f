/*
 * Receives per-frame bitmaps as an EffectCallback6 and forwards each one to its BitmapListener,
 * dropping the int frame argument.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapFrameCallback implements EffectCallback6 {
    public final BitmapListener bitmapCallback;

    public BitmapFrameCallback(BitmapCallbackAdapter2 adapter) {
        this.bitmapCallback = adapter;
    }

    @Override
    public final void onFrameBitmap(int i, Bitmap bitmap) {
        BitmapListener bitmapListener = this.bitmapCallback;
        // With a null listener, frames are discarded silently.
        if (bitmapListener != null) {
            bitmapListener.onBitmap(bitmap);
        }
    }
}
