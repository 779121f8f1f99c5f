/*
 * Writes each Float frame of the animator to the RankCardAnimator's rank view alpha. An animator
 * not built with ofFloat would fail the cast.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class HostAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final RankCardAnimator presenter;

    public HostAlphaUpdateListener(RankCardAnimator presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewUtils.setAlphaValue(this.presenter.rankView, ((Float) animation.getAnimatedValue()).floatValue());
    }
}
