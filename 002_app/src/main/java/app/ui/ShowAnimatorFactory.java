/*
 * Builds the show animator for BottomSlideAnimation with only the context's duration set;
 * onCreateShowAnimator fills in the range and alpha listener on each use.
 */
package app.ui;

import android.animation.ValueAnimator;

import kotlin.jvm.functions.Function0;

public final class ShowAnimatorFactory extends Lambda implements Function0 {

    public final BottomSlideAnimation animation;

    public ShowAnimatorFactory(BottomSlideAnimation baseBottomSlideAnimation) {
        super(0);
        this.animation = baseBottomSlideAnimation;
    }

    @Override
    public final Object invoke() {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(this.animation.spec.getAnimationDuration());
        return valueAnimator;
    }
}
