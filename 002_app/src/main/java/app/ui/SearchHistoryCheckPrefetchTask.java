/*
 * Runnable that runs the shared smart model once, with no delay, on an empty ModelInput. The
 * fragment and history list are handed to a SearchHistoryPrefetchCallback, which receives the
 * result and decides which entries to prefetch.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.model.SearchHistory;

import java.util.List;

public final class SearchHistoryCheckPrefetchTask implements Runnable {

    public final List<SearchHistory> history;
    public final Fragment fragment;

    public SearchHistoryCheckPrefetchTask(Fragment fragment, List history) {
        this.history = history;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("SearchHistorySmartPrefetchHelp@20e6.checkSmartPrefetch$1");

        try {
            ModelInput modelInput = new ModelInput();
            SmartModel model = (SmartModel) SearchHistorySmartPrefetchHelp.smartModel.getValue();
            // When the lazily obtained model is null, nothing runs and no history prefetch is
            // scheduled.
            if (model != null) {
                model.runAsyncDelay(0L, modelInput, new SearchHistoryPrefetchCallback(
                        fragment,
                        history
                ));
            }
        } catch (Throwable e) {
            // Throwables accepted by ExceptionFilter are swallowed so the trace section closes.
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }

        TraceLogger.endSection("SearchHistorySmartPrefetchHelp@20e6.checkSmartPrefetch$1");
    }
}
