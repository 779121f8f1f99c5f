/*
 * Bitmap callback that hands a loaded bitmap to the fragment's image view; a failure is ignored.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.broadcast.video.LiveBroadcastFragment;

public final class ScreenshotCallback2 implements BitmapLoadListener {

    @Override
    public final void onFailed() {
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        // For a null bitmap, isRecycled is never called and null is passed to isTrue instead.
        if (ViewUtils4.isTrue(bitmap != null ? Boolean.valueOf(bitmap.isRecycled()) : null)) {
            AnimatedImageView img = fragment.getRoomData();
            // getRoomData may return null, and then the bitmap is simply not applied.
            if (img != null) {
                img.setImageCheckBitmap(bitmap);
            }
        }
    }

    public final LiveBroadcastFragment fragment;

    public ScreenshotCallback2(LiveBroadcastFragment fragment) {
        this.fragment = fragment;
    }
}
