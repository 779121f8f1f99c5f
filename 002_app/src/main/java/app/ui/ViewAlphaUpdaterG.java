/*
 * Each frame, applies the animator's Float value as the alpha of the RankCardAnimator's
 * primaryView; an animator with non-Float values makes the cast throw.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ViewAlphaUpdaterG implements ValueAnimator.AnimatorUpdateListener {
    public final RankCardAnimator owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ViewUtils.setViewAlpha(this.owner.primaryView, (Float) animator.getAnimatedValue());
    }

    public ViewAlphaUpdaterG(RankCardAnimator owner) {
        this.owner = owner;
    }
}
