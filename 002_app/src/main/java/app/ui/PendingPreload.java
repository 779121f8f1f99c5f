/*
 * Pairs an image URL with its Cancellable2 handle; ImagePreloadManager.cancelPreloads cancels the
 * handle when it is non-null.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.ImageUrlModel;

public final class PendingPreload {
    public final Cancellable2 cancellable;
    public final ImageUrlModel imageUrl;

    public PendingPreload(ImageUrlModel imageUrlModel, Cancellable2 cancellable2) {
        this.imageUrl = imageUrlModel;
        this.cancellable = cancellable2;
    }
}
