/*
 * Each frame, applies the value of the animator's property holder named "alpha" to the
 * RankChangeAnimator's tagView; without a holder of that name, getAnimatedValue returns null.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ViewAlphaTagUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final RankChangeAnimator owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ViewUtils.setTagAlpha(owner.tagView, (Float) animator.getAnimatedValue("alpha"));
    }

    public ViewAlphaTagUpdater(RankChangeAnimator owner) {
        this.owner = owner;
    }
}
