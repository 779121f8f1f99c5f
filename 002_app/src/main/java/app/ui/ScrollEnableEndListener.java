/*
 * When the MidDaySprintProcessor's animation ends, re-enables scrolling, passes -2 (the value of
 * ViewGroup.LayoutParams.WRAP_CONTENT) as the card width, and clears the animating flag.
 */
package app.ui;

import android.animation.Animator;

public final class ScrollEnableEndListener extends AnimatorCallbackAdapter {

    public final MidDaySprintProcessor presenter;

    public ScrollEnableEndListener(MidDaySprintProcessor presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.presenter.rankView.setScrollEnabled(true);
        AnimationConfig5.setCardWidth(this.presenter.cardView, -2);
        this.presenter.setAnimating(false);
    }
}
