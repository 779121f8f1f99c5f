/*
 * Relays two target callbacks: deselecting reapplies the controller's sticker state for its
 * current sticker with a null second argument, and resetting clears the click target.
 */
package app.ui;

public final class CallbackRelay implements TargetCallbacks {
    public final TextPanelController controller;
    public final ClickTarget3 action;

    public CallbackRelay(TextPanelController controller, ClickTarget3 action) {
        this.controller = controller;
        this.action = action;
    }

    @Override
    public final void onDeselect() {
        this.controller.applyStickerState(this.controller.currentSticker, null);
    }

    @Override
    public final void onReset() {
        this.action.clear();
    }
}
