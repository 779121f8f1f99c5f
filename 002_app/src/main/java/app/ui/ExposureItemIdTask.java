/*
 * Runnable that records one search feed item as exposed through an ExposureRecorder, passing along
 * the adapter it came from, all between trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

public final class ExposureItemIdTask implements Runnable {
    public final ExposureRecorder model;

    public final Object item;

    public final RecyclerAdapter<?> source;

    public ExposureItemIdTask(ExposureRecorder model, SearchMixFeed feed, RecyclerAdapter source) {
        this.model = model;
        this.item = feed;
        this.source = source;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SearchAdGapModel@407f.recordOuterFlowExposedItemIdAsync$1");
        try {
            model.recordExposedItem(item, source);
        } catch (Throwable throwable) {
            // A throwable the filter chooses to swallow ends the task quietly and still reaches
            // the end marker. Any other throwable is rethrown out of run.
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("SearchAdGapModel@407f.recordOuterFlowExposedItemIdAsync$1");
    }
}
