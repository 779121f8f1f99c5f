/*
 * Each frame, applies the animator's Float value as the translation of the RankChangeAnimator's
 * tertiaryView; an animator with non-Float values makes the cast throw.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ViewTranslateUpdaterB implements ValueAnimator.AnimatorUpdateListener {
    public final RankChangeAnimator owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ViewUtils.setTranslation(owner.tertiaryView, (Float) animator.getAnimatedValue());
    }

    public ViewTranslateUpdaterB(RankChangeAnimator owner) {
        this.owner = owner;
    }
}
