/*
 * When its animator starts, makes the CardAnimHolder's primaryView visible (0, View.VISIBLE) and
 * leaves its alpha and all other state untouched.
 */
package app.ui;

import android.animation.Animator;

public final class ViewShowOnStartA extends AnimatorCallbackAdapter {
    public final CardAnimHolder owner;

    @Override
    public final void onAnimationStart(Animator animator) {
        ViewUtils.setViewVisibility(0, owner.primaryView);
    }

    public ViewShowOnStartA(CardAnimHolder entranceWidget) {
        super();
        owner = entranceWidget;
    }
}
