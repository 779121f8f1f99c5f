/*
 * Hides a view: it disposes the view's controller, switches the view to GONE, hands the visibility
 * change to VisibilityAnimator, then prepares the view and restores full opacity.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewHideAction extends Lambda implements Function0 {
    public final HideableView view;

    public ViewHideAction(HideableView hideableView) {
        super(0);
        view = hideableView;
    }

    @Override
    public Object invoke() {
        ViewController viewController = view.diContainer;
        if (viewController == null) {
            viewController = null;
        }
        viewController.dispose();
        HideableView hidden = view;
        // Read before the change, so the animator gets the old state and not 8 for both arguments.
        int visibility = hidden.getVisibility();
        hidden.setVisibility(8);
        VisibilityAnimator.animate(visibility, 8, hidden);
        HideableView target = view;
        ViewStateHelper.prepare(target);
        // Resets the alpha to 1 after hiding, so a later show starts fully opaque.
        target.setAlpha(1.0f);
        return Unit.INSTANCE;
    }
}
