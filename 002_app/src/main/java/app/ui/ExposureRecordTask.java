/*
 * Runnable that records each item of a list as exposed through an ExposureRecorder with the given
 * adapter, between trace markers. An empty list just emits the two markers.
 */
package app.ui;

import java.util.List;

public final class ExposureRecordTask implements Runnable {
    public final List<Object> items;

    public final ExposureRecorder recorder;

    public final RecyclerAdapter<?> source;

    public ExposureRecordTask(List items, ExposureRecorder recorder, EmojiDataAdapter source) {
        this.items = items;
        this.recorder = recorder;
        this.source = source;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SearchAdGapModel@407f.recordOuterFlowExposedItemsAsync$1");
        // The try wraps the whole loop, so a swallowed failure on one item skips every item after
        // it.
        try {
            for (Object item : items) {
                recorder.recordExposedItem(item, source);
            }
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("SearchAdGapModel@407f.recordOuterFlowExposedItemsAsync$1");
    }
}
