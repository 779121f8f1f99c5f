/*
 * Wraps an optional image-load listener and forwards each callback to it when it is non-null,
 * while keeping a shared LoadStateTracker's loading flag current. The final-image and
 * view-carrying failure callbacks clear the flag, the animated-image callback sets it, and each
 * such change is announced through onLoadStateChanged before the delegate is called. The submit,
 * intermediate and plain failure callbacks touch only the delegate.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public final class ForwardingImageListener implements ImageLoadListener {
    /**
     * Must be non-null, because three callbacks dereference it without a check.
     */
    public final LoadStateTracker loadController;
    /**
     * May be null; the callbacks then only update the tracker.
     */
    public final ImageLoadListener delegate;

    @Override
    public final void onSubmit(Uri uri) {
        ImageLoadListener imageLoadListener = this.delegate;
        if (imageLoadListener != null) {
            imageLoadListener.onSubmit(uri);
        }
    }

    public ForwardingImageListener(LoadStateTracker loadStateTracker, ImageLoadListener imageLoadListener) {
        this.loadController = loadStateTracker;
        this.delegate = imageLoadListener;
    }

    @Override
    public final void onIntermediateImageSet(Uri uri, ImageInfo3 imageInfo3) {
        ImageLoadListener imageLoadListener = this.delegate;
        if (imageLoadListener != null) {
            imageLoadListener.onIntermediateImageSet(uri, imageInfo3);
        }
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view) {
        LoadStateTracker loadStateTracker = this.loadController;
        // The flag is written before onLoadStateChanged, so the notification sees the finished
        // state.
        loadStateTracker.loading = false;
        loadStateTracker.onLoadStateChanged();
        ImageLoadListener imageLoadListener = this.delegate;
        if (imageLoadListener != null) {
            imageLoadListener.onFinalImageSet(uri, view);
        }
    }

    @Override
    public final void onFailure(Uri uri, Throwable th) {
        ImageLoadListener imageLoadListener = this.delegate;
        // Only the view-carrying failure overload resets the tracker; this one leaves loading as
        // it was.
        if (imageLoadListener != null) {
            imageLoadListener.onFailure(uri, th);
        }
    }

    @Override
    public final void onFailureWithView(Uri uri, View view, Throwable th) {
        LoadStateTracker loadStateTracker = this.loadController;
        loadStateTracker.loading = false;
        loadStateTracker.onLoadStateChanged();
        ImageLoadListener imageLoadListener = this.delegate;
        if (imageLoadListener != null) {
            imageLoadListener.onFailureWithView(uri, view, th);
        }
    }

    @Override
    public final void onAnimatedImageSet(Uri uri, View view, ImageInfo3 imageInfo3, Animatable animatable) {
        LoadStateTracker loadStateTracker = this.loadController;
        // An animated image sets loading to true, the opposite of the final-image and failure
        // paths.
        loadStateTracker.loading = true;
        loadStateTracker.onLoadStateChanged();
        ImageLoadListener imageLoadListener = this.delegate;
        if (imageLoadListener != null) {
            imageLoadListener.onAnimatedImageSet(uri, view, imageInfo3, animatable);
        }
    }
}
