/*
 * On each animation frame, copies the animator's float value into both the vertical scale and the
 * alpha of the host's container. A value of 0 collapses and hides it, and 1 restores it fully. The
 * animator must produce Float values for these casts to succeed.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public final class PreviewWidgetAnimationUpdaterTwo implements ValueAnimator.AnimatorUpdateListener {
    public final BannerHost host;

    public PreviewWidgetAnimationUpdaterTwo(BannerHost host) {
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
