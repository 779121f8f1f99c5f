/*
 * Each frame, applies the animator's Float value as the translation of the RankCardAnimator's
 * tertiaryView; an animator with non-Float values makes the cast throw.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ViewTranslateUpdaterC implements ValueAnimator.AnimatorUpdateListener {
    public final RankCardAnimator owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ViewUtils.setTranslation(owner.tertiaryView, (Float) animator.getAnimatedValue());
    }

    public ViewTranslateUpdaterC(RankCardAnimator rankCardAnimator) {
        owner = rankCardAnimator;
    }
}
