/*
 * On end, hides the RankEntranceProcessor's primaryView with visibility 8 (GONE) and sets its
 * alpha to 0, so a later show starts transparent.
 */
package app.ui;

import android.animation.Animator;

public final class ViewHideOnEndA extends AnimatorCallbackAdapter {
    public final RankEntranceProcessor owner;

    @Override
    public final void onAnimationEnd(Animator animator) {
        ViewUtils.setViewVisibility(8, owner.primaryView);
        ViewUtils.setViewAlpha(owner.primaryView, 0.0F);
    }

    public ViewHideOnEndA(RankEntranceProcessor owner) {
        this.owner = owner;
    }
}
