/*
 * Animation listener that reacts to each ready frame by posting a PreDrawElevationRunnable to the
 * icon view. That runnable sets the view's elevation and has the image stack set up the view. The
 * other callbacks do nothing.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.bytedance.android.live.design.view.icon.LiveIconView;

public final class ImageStackLoadListener implements AnimationCallback2 {

    public final LiveIconView iconView;

    public final ImageStack imageStack;

    public ImageStackLoadListener(LiveIconView iconView, ImageStack imageStack) {
        this.iconView = iconView;
        this.imageStack = imageStack;
    }

    @Override
    public final void onAnimatable(Animatable drawable) {
    }

    @Override
    public final void onError(String id, Exception exception) {
    }

    @Override
    public final void onFrameReady(int index, int frameReady, String id) {
        LiveIconView imageView = iconView;
        // When there is no icon view, nothing is posted, because the runnable needs a view both to
        // post on and to style.
        if (imageView != null) {
            ViewPoster.post(imageView, new PreDrawElevationRunnable(imageView, imageView, imageStack));
        }
    }

    @Override
    public final void onRelease() {
    }
}
