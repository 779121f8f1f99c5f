/*
 * Each frame, applies the animator's Float value as the alpha of the RankChangeAnimator's
 * secondaryView; an animator with non-Float values makes the cast throw.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ViewAlphaUpdaterD implements ValueAnimator.AnimatorUpdateListener {
    public final RankChangeAnimator owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ViewUtils.setViewAlpha(owner.secondaryView, (Float) animator.getAnimatedValue());
    }

    public ViewAlphaUpdaterD(RankChangeAnimator rankChangeAnimator) {
        owner = rankChangeAnimator;
    }
}
