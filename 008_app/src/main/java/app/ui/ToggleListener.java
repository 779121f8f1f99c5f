/*
 * Forwards every visibility change to the host controller's current visibilityAction, whether the
 * view became visible or hidden. Nothing happens while no action is set.
 */
package app.ui;

public final class ToggleListener implements VisibilityCallback {
    public final GifPanelController host;

    public ToggleListener(GifPanelController listener) {
        this.host = listener;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        VisibilityAction action = host.visibilityAction;
        if (action != null) {
            action.perform();
        }
    }
}
