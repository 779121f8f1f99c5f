/*
 * Returns the container FrameLayout of the current link session's controller, or null when there
 * is no session, no controller, or the controller is not an AdjustablePlayer.
 */
package app.ui;

import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

public final class CurrentFrameLayoutGetter extends LambdaBase implements Function0 {
    public CurrentFrameLayoutGetter() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LinkMicController controller;
        LinkSession session = ServiceLocator.getInstance().getLinkSession();
        FrameLayout layout = null;
        // A missing session or controller both end as null here.
        if (session == null || (controller = session.getController()) == null) {
            controller = null;
        }
        // Only an AdjustablePlayer controller exposes a container view; any other type yields
        // null.
        AdjustablePlayer adjustablePlayer = controller instanceof AdjustablePlayer ? (AdjustablePlayer) controller : null;
        if (adjustablePlayer != null) {
            layout = adjustablePlayer.getContainerView();
        }
        return layout;
    }
}
