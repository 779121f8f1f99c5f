/*
 * Builds the show animator for SideSlideAnimation, rising from 0 to the b2l or b2d dimension plus
 * ave with the context's duration. It mirrors HideSlideAnimatorFactory: b2d 120 and ave 8 run from
 * 0 to 128.
 */
package app.ui;

import android.animation.ValueAnimator;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class ShowSlideAnimatorFactory extends Lambda implements Function0 {

    public final boolean isLarge;
    public final SideSlideAnimation animation;

    public ShowSlideAnimatorFactory(boolean z, SideSlideAnimation sideSlideAnimation) {
        super(0);
        this.isLarge = z;
        this.animation = sideSlideAnimation;
    }

    @Override
    public final Object invoke() {
        ValueAnimator ofInt = ValueAnimator.ofInt(0, ResourceUtils.dimenPx(this.isLarge ? R.dimen.b2l : R.dimen.b2d) + ResourceUtils.dimenPx(R.dimen.ave));
        ofInt.setDuration(this.animation.spec.getAnimationDuration());
        return ofInt;
    }
}
