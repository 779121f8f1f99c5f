/*
 * Image controller listener tied to one fixed URL that forwards load events to an optional
 * AnimationCallback2. Final and intermediate failures both report that URL with the cause wrapped
 * in a RuntimeException. A final image reports its size and any Animatable, and release resets the
 * callback.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public final class SingleUrlImageListener extends ControllerListener {
    public final AnimationCallback2 callback;
    public final String url;

    public SingleUrlImageListener(String url, AnimationCallback2 animationCallback) {
        this.callback = animationCallback;
        this.url = url;
    }

    @Override
    public final void onFailure(String str, Throwable th) {
        if (this.callback != null) {
            AnimationCallback2 animationCallback = this.callback;
            String url = this.url;
            RuntimeException runtimeException = null;
            // A null throwable is passed on as a null exception rather than wrapped.
            if (th != null) {
                runtimeException = new RuntimeException(th);
            }
            animationCallback.onError(url, runtimeException);
        }
    }

    @Override
    public final void onIntermediateImageFailed(String str, Throwable th) {
        if (this.callback != null) {
            AnimationCallback2 animationCallback = this.callback;
            String url = this.url;
            RuntimeException runtimeException = null;
            if (th != null) {
                runtimeException = new RuntimeException(th);
            }
            animationCallback.onError(url, runtimeException);
        }
    }

    @Override
    public final void onFinalImageSet(String str, Object obj, Animatable animatable) {
        ImageInfo2 imageInfo2 = (ImageInfo2) obj;
        // Size and animatable are reported independently: an image with no info can still deliver
        // its Animatable, and onSuccess comes first when both exist.
        if (imageInfo2 != null && this.callback != null) {
            this.callback.onSuccess(imageInfo2.getWidth(), imageInfo2.getHeight(), this.url);
        }
        if (animatable != null && this.callback != null) {
            this.callback.onAnimatableSet(animatable);
        }
    }

    @Override
    public final void onRelease(Object obj, String str) {
        System.currentTimeMillis();
        if (this.callback != null) {
            this.callback.onReset();
        }
    }
}
