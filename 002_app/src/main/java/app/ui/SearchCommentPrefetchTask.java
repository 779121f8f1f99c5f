/*
 * Runnable that opens the search page for a video from the comment-related search entry, inside a
 * named trace section. It builds a parameter Bundle from impl.LJIILLIIL and passes it with
 * impl.LJIILL to SearchServiceProxy.openSearchPage.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.rs.core.refactor.SearchCommentTopRelatedImpl;

public final class SearchCommentPrefetchTask implements Runnable {
    public final HostActivity activity;
    public final SearchCommentTopRelatedImpl impl;
    public final Aweme aweme;

    public SearchCommentPrefetchTask(HostActivity activity, Aweme aweme, SearchCommentTopRelatedImpl impl) {
        this.activity = activity;
        this.impl = impl;
        this.aweme = aweme;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("SearchCommentTopRelatedImpl@ddee.doPrefetch$1");

        try {
            SearchServiceProxy proxy = SearchServiceProxy.INSTANCE;
            HostActivity host = activity;
            // The Bundle stays null when impl has no provider, and openSearchPage is still called
            // with that null.
            Bundle params = null;
            SearchParamsProvider provider = impl.LJIILLIIL;
            if (provider != null) {
                params = provider.buildParams(host, aweme, false);
            }

            proxy.openSearchPage(host, impl.LJIILL, params);
        } catch (Throwable e) {
            // Exceptions that ExceptionFilter accepts are swallowed so endSection still runs. Any
            // other throwable is rethrown and skips endSection.
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }

        TraceLogger.endSection("SearchCommentTopRelatedImpl@ddee.doPrefetch$1");
    }
}
