/*
 * Builds the hide animator for SideSlideAnimation. It runs from the b2l dimension (when isLarge)
 * or the b2d dimension, plus ave, down to 0, using the context's duration; for example, b2d 120
 * and ave 8 run from 128 to 0.
 */
package app.ui;

import android.animation.ValueAnimator;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class HideSlideAnimatorFactory extends Lambda implements Function0 {

    public final boolean isLarge;
    public final SideSlideAnimation animation;

    public HideSlideAnimatorFactory(boolean z, SideSlideAnimation sideSlideAnimation) {
        super(0);
        this.isLarge = z;
        this.animation = sideSlideAnimation;
    }

    @Override
    public final Object invoke() {
        ValueAnimator ofInt = ValueAnimator.ofInt(ResourceUtils.dimenPx(this.isLarge ? R.dimen.b2l : R.dimen.b2d) + ResourceUtils.dimenPx(R.dimen.ave), 0);
        ofInt.setDuration(this.animation.spec.getAnimationDuration());
        return ofInt;
    }
}
