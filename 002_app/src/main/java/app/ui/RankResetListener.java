/*
 * Returns the rank card to its resting state when the background color animator that
 * RankSwitchAnimation starts comes to an end.
 */
package app.ui;

import android.animation.Animator;

public final class RankResetListener extends AnimatorCallbackAdapter {

    public final RankChangeAnimator presenter;

    public RankResetListener(RankChangeAnimator presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Undoes the scroll lock that RankSwitchAnimation sets when the list rank is positive.
        this.presenter.rankView.setScrollEnabled(true);
        ViewUtils.setViewVisibility(0, this.presenter.headerView);
        ViewUtils.setViewAlpha(1.0f, this.presenter.headerView);
        ViewUtils.setVisibility(0, this.presenter.secondaryView);
        ViewUtils.setViewScale(this.presenter.secondaryView, 1.0f);
        // The animating flag is cleared only after the header and secondary views are visible,
        // opaque and at full scale.
        this.presenter.setAnimating(false);
    }
}
