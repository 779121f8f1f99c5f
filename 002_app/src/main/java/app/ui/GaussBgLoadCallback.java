/*
 * Listener that puts a loaded background bitmap into the broadcast view's image view; load
 * failures are ignored.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.live.sdk.chatroom.ui.TTLiveBroadcastView;

public final class GaussBgLoadCallback implements BitmapLoadListener {
    public final TTLiveBroadcastView view;

    public GaussBgLoadCallback(TTLiveBroadcastView tTLiveBroadcastView) {
        view = tTLiveBroadcastView;
    }

    @Override // app.ui.BitmapLoadListener
    public final void onBitmapLoaded(Bitmap bitmap) {
        // Applies the bitmap only when it is non-null, its recycled flag passes
        // ViewUtils4.isNotRecycled, and previewActive or forceBlackBg is set; otherwise it is
        // dropped.
        if (bitmap != null && ViewUtils4.isNotRecycled(bitmap.isRecycled()) && (view.previewActive || view.forceBlackBg)) {
            AnimatedImageView animatedImageView = view.imageView;
            if (animatedImageView != null) {
                ViewUtils4.show(animatedImageView);
            }
            // imageView is read again here, and a null image view skips setting the bitmap.
            CoverImageView coverImageView = view.imageView;
            if (coverImageView != null) {
                coverImageView.setImageBitmap(bitmap);
            }
        }
    }

    @Override // app.ui.BitmapLoadListener
    public final void onFailed() {
    }
}
