/*
 * On end, hides the CardAnimHolder's secondaryView with visibility 8 (GONE); its alpha and
 * translation stay as the animation left them.
 */
package app.ui;

import android.animation.Animator;

public final class ViewHideOnEndB extends AnimatorCallbackAdapter {
    public final CardAnimHolder owner;

    @Override
    public final void onAnimationEnd(Animator animator) {
        ViewUtils.setViewVisibility(8, owner.secondaryView);
    }

    public ViewHideOnEndB(CardAnimHolder entranceWidget) {
        super();
        owner = entranceWidget;
    }
}
