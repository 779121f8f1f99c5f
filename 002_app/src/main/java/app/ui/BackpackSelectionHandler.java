/*
 * Turns an index selection into a progress report: each call builds a BACKPACK_GIFTS
 * ComponentEvent in BUBBLE style and passes the index as progress with no data map.
 */
package app.ui;

public final class BackpackSelectionHandler implements IndexSelectionListener {
    public final ReportSink listener;

    public BackpackSelectionHandler(ReportSink listener) {
        this.listener = listener;
    }

    @Override // app.ui.IndexSelectionListener
    public final void onIndexSelected(int index) {
        ComponentEvent componentEvent = new ComponentEvent(ComponentType.BACKPACK_GIFTS, DisplayStyle.BUBBLE, 0L, null, 24);
        this.listener.onProgress(componentEvent, index, null);
    }
}
