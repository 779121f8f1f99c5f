/*
 * Gesture handler that reports a confirmed single tap as consumed only when the owner's text
 * sticker panel exists and says it handled the tap. With no panel, the tap is not consumed.
 */
package app.ui;

import android.view.MotionEvent;

public final class TapGestureListener extends BaseTouchHandler {

    public final ToolbarApi owner;

    public TapGestureListener(ToolbarApi owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        TextStickerPanel panel = owner.getStickerManager().stickerController;
        return panel != null && panel.isTapHandled();
    }
}
