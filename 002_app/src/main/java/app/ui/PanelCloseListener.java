/*
 * Bottom-item listener that asks the presenter to handle a panel close when an item is clicked.
 */
package app.ui;

public final class PanelCloseListener extends BottomItemListener {
    public final AigcPanelPresenter presenter;

    public PanelCloseListener(AigcPanelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onItemClick(BottomItem bottomItem) {
        // Clicks that arrive while the panel is showing are ignored.
        if (!this.presenter.isPanelShowing()) {
            this.presenter.handlePanelClose();
        }
    }
}
