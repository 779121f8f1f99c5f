/*
 * When its animator starts, makes the CardAnimHolder's primaryView visible (0, View.VISIBLE) and
 * sets textView's text alpha to 0, so the text begins transparent until an update raises it.
 */
package app.ui;

import android.animation.Animator;

public final class ViewShowOnStartWithText extends AnimatorCallbackAdapter {
    public final CardAnimHolder owner;

    @Override
    public final void onAnimationStart(Animator animation) {
        ViewUtils.setViewVisibility(0, owner.primaryView);
        ViewUtils.setTextAlpha(0.0F, owner.textView);
    }

    public ViewShowOnStartWithText(CardAnimHolder entranceWidget) {
        super();
        owner = entranceWidget;
    }
}
