/*
 * On end, hides the CardAnimHolder's secondaryView with visibility 8 (GONE) and returns
 * tertiaryView to translation 0, its rest position.
 */
package app.ui;

import android.animation.Animator;

public final class ViewHideOnEndG extends AnimatorCallbackAdapter {
    public final CardAnimHolder owner;

    @Override
    public final void onAnimationEnd(Animator animator) {
        ViewUtils.setViewVisibility(8, owner.secondaryView);
        ViewUtils.setTranslation(owner.tertiaryView, 0.0F);
    }

    public ViewHideOnEndG(CardAnimHolder entranceWidget) {
        super();
        owner = entranceWidget;
    }
}
