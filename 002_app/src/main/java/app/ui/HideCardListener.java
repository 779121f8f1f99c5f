/*
 * Serves as the end listener of the category slide in RankSwitchAnimation. When that slide
 * finishes, it hides the content view and resets the rank view's horizontal offset to zero.
 */
package app.ui;

import android.animation.Animator;

public final class HideCardListener extends AnimatorCallbackAdapter {

    public final RankChangeAnimator presenter;

    public HideCardListener(RankChangeAnimator presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewUtils.setVisibility(8, this.presenter.contentView);
        ViewUtils.setViewTranslationX(this.presenter.rankView, 0.0f);
    }
}
