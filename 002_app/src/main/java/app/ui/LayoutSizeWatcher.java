/*
 * Global layout listener that records the WidgetState layout's size and pauses the link-mic link
 * each time that size changes.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

public final class LayoutSizeWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WidgetState controller;

    public LayoutSizeWatcher(WidgetState controller) {
        this.controller = controller;
    }

    @Override
    public final void onGlobalLayout() {
        View view = controller.layout;
        if (view != null) {
            // The same width and height return early, so relayouts at an unchanged size never
            // pause the link; a null layout does nothing.
            if (view.getWidth() == controller.viewWidth && view.getHeight() == controller.viewHeight) {
                return;
            }
            // The new size is stored before pausing, so the next callback compares against it.
            controller.viewWidth = view.getWidth();
            controller.viewHeight = view.getHeight();
            if (controller.linkMicController != null) {
                controller.linkMicController.pauseLink();
            }
        }
    }
}
