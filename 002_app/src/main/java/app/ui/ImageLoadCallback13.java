/*
 * Main-image callback of an AvatarLoader, paired with CircleCropCallback through the owner's
 * fields. A loaded bitmap is shown and sets callbackStatus to 2; a null bitmap reports onLoadError
 * and sets it to 3. Failure and cancel also report onLoadError but leave callbackStatus unchanged.
 */
package app.ui;

import android.graphics.Bitmap;

/**
 * Shows the loaded bitmap and reports the load state to the owner's listener.
 */
public final class ImageLoadCallback13 implements BitmapCallback {
    public final AvatarLoader owner;

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.owner.imageView.setImageBitmap(bitmap);

            // While loadStatus is 1, success is not sent here. Instead CircleCropCallback sees
            // callbackStatus 2, set just below, and sends it when its own load ends.
            if (this.owner.loadStatus != 1) {
                ImageLoadListener9 listener = this.owner.listener;
                if (listener != null) {
                    listener.onLoadSuccess();
                }
            }

            // Written after the listener call; CircleCropCallback reads this value to decide
            // whether to report.
            this.owner.callbackStatus = 2;
            return;
        }

        ImageLoadListener9 listener2 = this.owner.listener;
        if (listener2 != null) {
            listener2.onLoadError();
        }

        // 3 is not 2, so a later crop result will not report success.
        this.owner.callbackStatus = 3;
    }

    @Override
    public final void onFailed(Throwable th) {
        ImageLoadListener9 listener = this.owner.listener;

        if (listener != null) {
            listener.onLoadError();
        }
    }

    @Override
    public final void onProgress(float f) {
    }

    @Override
    public final void onCanceled() {
        ImageLoadListener9 listener = this.owner.listener;

        if (listener != null) {
            listener.onLoadError();
        }
    }

    public ImageLoadCallback13(AvatarLoader avatarLoader) {
        this.owner = avatarLoader;
    }
}
