/*
 * On end, hides the RankChangeAnimator's tagView with visibility 8 (GONE) through
 * setTagVisibility; nothing else is reset.
 */
package app.ui;

import android.animation.Animator;

public final class ViewHideOnEndC extends AnimatorCallbackAdapter {
    public final RankChangeAnimator owner;

    @Override
    public final void onAnimationEnd(Animator animator) {
        ViewUtils.setTagVisibility(8, owner.tagView);
    }

    public ViewHideOnEndC(RankChangeAnimator owner) {
        this.owner = owner;
    }
}
