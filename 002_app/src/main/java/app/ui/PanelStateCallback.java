/*
 * Refreshes the wrapped MultiGuestPanelView on every index selection; the selected index itself is
 * not used.
 */
package app.ui;

public final class PanelStateCallback implements IndexSelectionListener {
    public final MultiGuestPanelView panel;

    @Override // X.IndexSelectionListener
    public final void onIndexSelected(int i) {
        this.panel.refresh();
    }

    public PanelStateCallback(MultiGuestPanelView multiGuestPanelView) {
        this.panel = multiGuestPanelView;
    }
}
