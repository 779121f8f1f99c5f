/*
 * Wraps an optional image load listener and passes every callback on to the delegate when one is
 * set. The two terminal callbacks, final image set and failure, also mark the holder's second
 * avatar as completed and redraw it. The loadCompleted flag on that avatar limits the redraw to
 * once, whichever terminal callback arrives first.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public final class ForwardingImageListener2 implements ImageLoadListener {
    /**
     * This may be null. Each callback checks it before forwarding, so the avatar update still runs
     * without a delegate.
     */
    public final ImageLoadListener delegate;
    public final DualAvatarView avatarHolder;

    public ForwardingImageListener2(ImageLoadListener delegate, DualAvatarView avatarHolder) {
        this.delegate = delegate;
        this.avatarHolder = avatarHolder;
    }

    @Override
    public final void onFailure(Uri uri, View view, Throwable th) {
        ImageLoadListener imageLoadListener = this.delegate;
        if (imageLoadListener != null) {
            imageLoadListener.onFailure(uri, view, th);
        }
        // Failure also sets loadCompleted, so the avatar is redrawn as completed even when no
        // image arrived.
        AvatarView avatar2 = this.avatarHolder.getAvatar2();
        if (avatar2.loadCompleted) {
            return;
        }
        avatar2.loadCompleted = true;
        avatar2.invalidate();
    }

    @Override
    public final void onIntermediateImageSet(Uri uri, ImageInfo3 imageInfo3) {
        ImageLoadListener imageLoadListener = this.delegate;
        if (imageLoadListener != null) {
            imageLoadListener.onIntermediateImageSet(uri, imageInfo3);
        }
    }

    @Override
    public final void onRelease(Uri uri, View view) {
        ImageLoadListener imageLoadListener = this.delegate;
        if (imageLoadListener != null) {
            imageLoadListener.onRelease(uri, view);
        }
    }

    @Override
    public final void onSubmit(Uri uri) {
        ImageLoadListener imageLoadListener = this.delegate;
        if (imageLoadListener != null) {
            imageLoadListener.onSubmit(uri);
        }
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageInfo3 imageInfo3, Animatable animatable) {
        ImageLoadListener imageLoadListener = this.delegate;
        if (imageLoadListener != null) {
            imageLoadListener.onFinalImageSet(uri, view, imageInfo3, animatable);
        }
        AvatarView avatar2 = this.avatarHolder.getAvatar2();
        // Once loadCompleted is true, later final-image or failure callbacks leave the avatar
        // untouched.
        if (avatar2.loadCompleted) {
            return;
        }
        avatar2.loadCompleted = true;
        avatar2.invalidate();
    }

    @Override
    public final void onIntermediateImageFailed(Uri uri, Throwable th) {
        ImageLoadListener imageLoadListener = this.delegate;
        if (imageLoadListener != null) {
            imageLoadListener.onIntermediateImageFailed(uri, th);
        }
    }
}
