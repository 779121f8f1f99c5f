/*
 * Animator update listener that copies each animated Float value to an ImageView's image alpha
 * through ViewUtils.setImageAlpha.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public final class ImageViewAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ImageView view;

    public ImageViewAlphaUpdater(ImageView imageView) {
        this.view = imageView;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast requires the animator to produce Float values; an int animator would throw
        // ClassCastException here.
        ViewUtils.setImageAlpha(this.view, (Float) valueAnimator.getAnimatedValue());
    }
}
