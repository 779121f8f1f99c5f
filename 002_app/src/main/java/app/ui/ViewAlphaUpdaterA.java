/*
 * Each frame, applies the animator's Float value as the alpha of the RankEntranceProcessor's
 * primaryView; an animator with non-Float values makes the cast throw.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ViewAlphaUpdaterA implements ValueAnimator.AnimatorUpdateListener {
    public final RankEntranceProcessor owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ViewUtils.setViewAlpha(owner.primaryView, (Float) animator.getAnimatedValue());
    }

    public ViewAlphaUpdaterA(RankEntranceProcessor owner) {
        this.owner = owner;
    }
}
