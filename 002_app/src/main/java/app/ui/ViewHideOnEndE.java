/*
 * On end, hides the CardAnimHolder's secondaryView with visibility 8 (GONE) and sets its alpha to
 * 0, so a later show starts transparent.
 */
package app.ui;

import android.animation.Animator;

public final class ViewHideOnEndE extends AnimatorCallbackAdapter {
    public final CardAnimHolder owner;

    @Override
    public final void onAnimationEnd(Animator animator) {
        ViewUtils.setViewVisibility(8, owner.secondaryView);
        ViewUtils.setViewAlpha(owner.secondaryView, 0.0F);
    }

    public ViewHideOnEndE(CardAnimHolder entranceWidget) {
        super();
        owner = entranceWidget;
    }
}
