/*
 * Turns an index selection into a progress report: each call builds a MATCH_ITEM ComponentEvent in
 * BUBBLE style and passes the index as progress with no data map.
 */
package app.ui;

public final class MatchItemSelectionHandler implements IndexSelectionListener {
    public final ReportSink listener;

    public MatchItemSelectionHandler(ReportSink listener) {
        this.listener = listener;
    }

    @Override // app.ui.IndexSelectionListener
    public final void onIndexSelected(int index) {
        ComponentEvent componentEvent = new ComponentEvent(ComponentType.MATCH_ITEM, DisplayStyle.BUBBLE, 0L, null, 24);
        this.listener.onProgress(componentEvent, index, null);
    }
}
