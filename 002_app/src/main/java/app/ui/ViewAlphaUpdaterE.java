/*
 * Each frame, applies the animator's Float value as the alpha of the RankChangeAnimator's
 * primaryView; an animator with non-Float values makes the cast throw.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ViewAlphaUpdaterE implements ValueAnimator.AnimatorUpdateListener {
    public final RankChangeAnimator owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ViewUtils.setViewAlpha(owner.primaryView, (Float) animator.getAnimatedValue());
    }

    public ViewAlphaUpdaterE(RankChangeAnimator owner) {
        this.owner = owner;
    }
}
