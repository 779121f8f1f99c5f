/*
 * Runnable that refreshes the search fragment's padding through updatePadding, wrapped in trace
 * markers labeled for the padding observer's change callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment;

public final class SearchPaddingOnChangedTask implements Runnable {
    public final SearchJediMixFeedFragment fragment;

    public SearchPaddingOnChangedTask(SearchJediMixFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SearchJediMixFeedFragment@aa43.paddingUpdaterObserver$1$onChanged$1");
        try {
            fragment.updatePadding();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("SearchJediMixFeedFragment@aa43.paddingUpdaterObserver$1$onChanged$1");
    }
}
