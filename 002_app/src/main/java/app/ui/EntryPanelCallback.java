/*
 * Forwards every index selection to the wrapped MultiGuestEntryView by calling refresh, ignoring
 * which index was chosen.
 */
package app.ui;

public final class EntryPanelCallback implements IndexSelectionListener {
    public final MultiGuestEntryView entryView;

    @Override // X.IndexSelectionListener
    public final void onIndexSelected(int i) {
        this.entryView.refresh();
    }

    public EntryPanelCallback(MultiGuestEntryView multiGuestEntryView) {
        this.entryView = multiGuestEntryView;
    }
}
