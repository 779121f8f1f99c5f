/*
 * When the animation ends, hides the holder's content view (8 is View.GONE) and restores the rank
 * view to full opacity.
 */
package app.ui;

import android.animation.Animator;

public final class FadeOutEndListener2 extends AnimatorCallbackAdapter {

    public final CardAnimHolder presenter;

    public FadeOutEndListener2(CardAnimHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewUtils.setVisibility(8, this.presenter.contentView);
        ViewUtils.setAlphaValue(this.presenter.rankView, 1.0f);
    }
}
