/*
 * Adapts image controller events for one ImageModel into AnimationCallback2 calls. An intermediate
 * failure reports the model's first URL with the cause wrapped in a RuntimeException. The final
 * image marks the model loaded and reports its size and first URL, and release resets the
 * callback. Submit, intermediate set and final failure are ignored.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class ImageLoadCallbackAdapter implements ControllerListener2 {
    public final ImageModel model;
    public final AnimationCallback2 callback;

    @Override
    public final void onFailure(String str, Throwable th) {
    }

    @Override
    public final void onIntermediateImageSet(Object obj, String str) {
    }

    @Override
    public final void onSubmit(String str) {
    }

    public ImageLoadCallbackAdapter(ImageModel imageModel, AnimationCallback2 animationCallback) {
        this.model = imageModel;
        this.callback = animationCallback;
    }

    @Override
    public final void onIntermediateImageFailed(String str, Throwable th) {
        String url = null;
        // The model and the callback may each be null; with no model or an empty URL list, the
        // reported URL is null.
        if (this.model != null && this.model.getUrls().size() != 0) {
            url = (String) ListProtector.get(this.model.getUrls(), 0);
        }
        if (this.callback != null) {
            this.callback.onError(url, new RuntimeException(th));
        }
    }

    @Override
    public final void onFinalImageSet(String str, Object obj, Animatable animatable) {
        int height;
        int width;
        String url = null;
        ImageInfo2 imageInfo2 = (ImageInfo2) obj;
        if (imageInfo2 != null) {
            width = imageInfo2.getWidth();
            height = imageInfo2.getHeight();
        } else {
            // Missing image info is reported as -1 by -1 rather than skipping the success call.
            width = -1;
            height = -1;
        }
        if (this.model != null) {
            // setLoaded(true) runs even when no callback is attached.
            this.model.setLoaded(true);
            if (this.model.getUrls().size() != 0) {
                url = (String) ListProtector.get(this.model.getUrls(), 0);
            }
        }
        if (this.callback != null) {
            this.callback.onSuccess(width, height, url);
        }
    }

    @Override
    public final void onRelease(Object obj, String str) {
        if (this.callback != null) {
            this.callback.onReset();
        }
    }
}
