/*
 * Attached to the 700 ms fade-out in RankSwitchAnimation's same-type branch. At its end it hides
 * the content view and sets the rank view back to full alpha.
 */
package app.ui;

import android.animation.Animator;

public final class HideThenShowListener extends AnimatorCallbackAdapter {

    public final RankChangeAnimator presenter;

    public HideThenShowListener(RankChangeAnimator presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewUtils.setVisibility(8, this.presenter.contentView);
        ViewUtils.setAlphaValue(this.presenter.rankView, 1.0f);
    }
}
