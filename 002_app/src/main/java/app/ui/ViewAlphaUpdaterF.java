/*
 * Each frame, applies the animator's Float value as the alpha of the RankCardAnimator's
 * secondaryView; an animator with non-Float values makes the cast throw.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ViewAlphaUpdaterF implements ValueAnimator.AnimatorUpdateListener {
    public final RankCardAnimator owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ViewUtils.setViewAlpha(owner.secondaryView, (Float) animator.getAnimatedValue());
    }

    public ViewAlphaUpdaterF(RankCardAnimator rankCardAnimator) {
        this.owner = rankCardAnimator;
    }
}
