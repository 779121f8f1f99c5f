/*
 * Stores a loaded cover bitmap on a gallery item's play info and republishes that play info
 * through the holder's setter.
 */
package app.ui;

import android.graphics.Bitmap;

public final class GalleryBitmapCallback extends BitmapLoadCallback2 {
    public final GalleryItemHolder holder;

    public GalleryBitmapCallback(GalleryItemHolder galleryItemHolder) {
        this.holder = galleryItemHolder;
    }

    /**
     * Failures are ignored and leave the current cover unchanged.
     */
    @Override
    public final void onFailed(Throwable th) {
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        GalleryItemHolder galleryItemHolder = this.holder;
        PlayInfo playInfo = galleryItemHolder.playInfo;
        if (playInfo != null) {
            playInfo.cover = bitmap;
        }
        // The setter runs even when playInfo is null, and in that case it receives null.
        galleryItemHolder.playInfoSetter.setParams(playInfo);
    }
}
