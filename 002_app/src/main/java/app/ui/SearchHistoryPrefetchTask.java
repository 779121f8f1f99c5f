/*
 * Runnable that prefetches search results for one history entry's keyword through
 * SearchPrefetcher, wrapped in a named trace section.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.model.SearchHistory;

public final class SearchHistoryPrefetchTask implements Runnable {

    public final Fragment fragment;
    public final Context context;
    public final SearchHistory history;

    public SearchHistoryPrefetchTask(Fragment fragment, Context context, SearchHistory history) {
        this.fragment = fragment;
        this.context = context;
        this.history = history;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("SearchHistorySmartPrefetchHelp@20e6.doPrefetch$1$1");

        try {
            // Only the fragment, context and history.keyword vary. The empty string, flags and
            // null arguments are the same for every history prefetch.
            SearchPrefetcher.prefetch(SearchPrefetcher.INSTANCE, fragment, context, "", history.keyword, false, true, null, null, null, 448);
        } catch (Throwable e) {
            // Filtered exceptions are swallowed so endSection runs. Others propagate.
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }

        TraceLogger.endSection("SearchHistorySmartPrefetchHelp@20e6.doPrefetch$1$1");
    }
}
