/*
 * Brackets an animation on the RankCardAnimator: at start it shows the content view and makes the
 * rank view fully transparent; at end it restores the header to full opacity, hides the content
 * view and makes the rank view opaque again.
 */
package app.ui;

import android.animation.Animator;

public final class FadeInEndListener extends AnimatorCallbackAdapter {

    public final RankCardAnimator presenter;

    public FadeInEndListener(RankCardAnimator presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        ViewUtils.setVisibility(0, this.presenter.contentView);
        ViewUtils.setAlphaValue(this.presenter.rankView, 0.0f);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewUtils.setViewAlpha(1.0f, this.presenter.headerView);
        // In these visibility calls 8 is the value of View.GONE, and 0 is View.VISIBLE.
        ViewUtils.setVisibility(8, this.presenter.contentView);
        ViewUtils.setAlphaValue(this.presenter.rankView, 1.0f);
    }
}
