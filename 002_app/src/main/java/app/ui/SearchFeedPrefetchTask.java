/*
 * Runnable that asks ViewUtils.runDelayed to schedule the fragment's delayed callback on its
 * delayed target with a delay of 8000, inside trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment;

public final class SearchFeedPrefetchTask implements Runnable {
    public final SearchJediMixFeedFragment fragment;

    public SearchFeedPrefetchTask(SearchJediMixFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SearchJediMixFeedFragment@aa43.onViewCreated$13");
        try {
            SearchJediMixFeedFragment fragment = this.fragment;
            ViewUtils.runDelayed(8000L, fragment.delayedTarget, fragment.delayedCallback);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("SearchJediMixFeedFragment@aa43.onViewCreated$13");
    }
}
