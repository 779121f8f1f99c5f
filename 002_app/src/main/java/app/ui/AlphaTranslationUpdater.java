/*
 * Animator update listener that moves a view's translation toward a fixed target on each frame,
 * picking one of two formulas by a motion feature flag.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaTranslationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final View target;
    public final float translation;

    public AlphaTranslationUpdater(View target, float translation) {
        this.target = target;
        this.translation = translation;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float animatedFraction = animator.getAnimatedFraction();
        // With the flag on, each frame closes the remaining gap by the current fraction, easing
        // from wherever the view already is: from 0 toward 100 at fraction 0.5 gives 50, then 100
        // at fraction 1. With the flag off, the value is fraction times target, so it starts from
        // 0.
        if (MotionFeatureFlags.isEnabled()) {
            View view = this.target;
            float translationY = view.getTranslationY();
            ViewUtils.setTranslation(view, translationY + (this.translation - translationY) * animatedFraction);
        } else {
            float targetTranslation = this.translation;
            View view2 = this.target;
            ViewUtils.setTranslation(view2, animatedFraction * targetTranslation);
        }
    }
}
