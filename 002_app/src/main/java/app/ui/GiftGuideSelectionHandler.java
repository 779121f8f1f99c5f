/*
 * Turns an index selection into a progress report: each call builds a GIFT_GUIDE ComponentEvent in
 * BUBBLE style and passes the index as progress with no data map.
 */
package app.ui;

public final class GiftGuideSelectionHandler implements IndexSelectionListener {
    public final ReportSink listener;

    public GiftGuideSelectionHandler(ReportSink listener) {
        this.listener = listener;
    }

    @Override // app.ui.IndexSelectionListener
    public final void onIndexSelected(int index) {
        ComponentEvent componentEvent = new ComponentEvent(ComponentType.GIFT_GUIDE, DisplayStyle.BUBBLE, 0L, null, 24);
        this.listener.onProgress(componentEvent, index, null);
    }
}
