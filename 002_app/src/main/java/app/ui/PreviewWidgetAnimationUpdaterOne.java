/*
 * Update listener that applies the animator's current float as both the vertical scale and the
 * alpha of the banner host's container, so the two move together. For example, a value of 0.5
 * halves the height and makes the container half transparent. The container is read again on every
 * frame.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public final class PreviewWidgetAnimationUpdaterOne implements ValueAnimator.AnimatorUpdateListener {
    public final BannerHost host;

    public PreviewWidgetAnimationUpdaterOne(BannerHost host) {
        this.host = host;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ViewGroup container = this.host.container;
        ViewUtils.setScaleY(((Float) (animator.getAnimatedValue())).floatValue(), container != null ?
                container : null);
        ViewGroup container2 = this.host.container;
        ViewUtils.setAlpha(((Float) (animator.getAnimatedValue())).floatValue(), container2 != null ?
                container2 : null);
    }

}
