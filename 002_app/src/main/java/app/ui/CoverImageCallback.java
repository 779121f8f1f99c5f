/*
 * Takes the result of a cover bitmap load for a video carousel item and gives a loaded bitmap to
 * the holder's player view as its cover image.
 */
package app.ui;

import android.graphics.Bitmap;

public final class CoverImageCallback extends BitmapLoadCallback2 {
    public final VideoCarouselHolder holder;

    public CoverImageCallback(VideoCarouselHolder videoCarouselHolder) {
        this.holder = videoCarouselHolder;
    }

    /**
     * Load failures are ignored, so the player view keeps whatever cover it already had.
     */
    @Override
    public final void onFailed(Throwable th) {
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        this.holder.playerViewHolder.setCoverImage(bitmap);
    }
}
