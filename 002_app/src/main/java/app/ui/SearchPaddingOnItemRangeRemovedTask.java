/*
 * Runnable that refreshes the search fragment's padding through updatePadding, wrapped in trace
 * markers labeled for the padding observer's item-range-removed callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment;

public final class SearchPaddingOnItemRangeRemovedTask implements Runnable {
    public final SearchJediMixFeedFragment fragment;

    public SearchPaddingOnItemRangeRemovedTask(SearchJediMixFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SearchJediMixFeedFragment@aa43.paddingUpdaterObserver$1$onItemRangeRemoved$1");
        try {
            fragment.updatePadding();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("SearchJediMixFeedFragment@aa43.paddingUpdaterObserver$1$onItemRangeRemoved$1");
    }
}
