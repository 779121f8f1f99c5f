/*
 * Runnable that does the same work as the doPrefetch task, traced under the realPrefetch section
 * name. It asks impl.LJIILLIIL for a parameter Bundle for this activity and video, then opens the
 * search page with impl.LJIILL.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.rs.core.refactor.SearchCommentTopRelatedImpl;

public final class SearchCommentRealPrefetchTask implements Runnable {

    public final HostActivity activity;
    public final SearchCommentTopRelatedImpl impl;
    public final Aweme aweme;

    public SearchCommentRealPrefetchTask(HostActivity activity, Aweme aweme, SearchCommentTopRelatedImpl impl) {
        this.activity = activity;
        this.impl = impl;
        this.aweme = aweme;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("SearchCommentTopRelatedImpl@ddee.realPrefetch$1");

        try {
            SearchServiceProxy proxy = SearchServiceProxy.INSTANCE;
            HostActivity host = activity;
            // If impl.LJIILLIIL is null, the search page is opened with a null Bundle instead of
            // being skipped.
            Bundle params = null;
            SearchParamsProvider provider = impl.LJIILLIIL;
            if (provider != null) {
                params = provider.buildParams(host, aweme, false);
            }

            proxy.openSearchPage(host, impl.LJIILL, params);
        } catch (Throwable e) {
            // Only throwables that ExceptionFilter does not handle propagate. Handled ones fall
            // through to endSection.
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }

        TraceLogger.endSection("SearchCommentTopRelatedImpl@ddee.realPrefetch$1");
    }
}
