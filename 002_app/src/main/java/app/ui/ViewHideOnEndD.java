/*
 * On end, hides the RankChangeAnimator's secondaryView with visibility 8 (GONE) and sets its alpha
 * to 0, so a later show starts transparent.
 */
package app.ui;

import android.animation.Animator;

public final class ViewHideOnEndD extends AnimatorCallbackAdapter {
    public final RankChangeAnimator owner;

    @Override
    public final void onAnimationEnd(Animator animator) {
        ViewUtils.setViewVisibility(8, owner.secondaryView);
        ViewUtils.setViewAlpha(owner.secondaryView, 0.0F);
    }

    public ViewHideOnEndD(RankChangeAnimator animator) {
        super();
        owner = animator;
    }
}
