/*
 * Contract for prefetching content behind short links, keyed by the short link URL: start a
 * prefetch, attach sharer JSON, get the pending Aweme as a Deferred, check whether a prefetch
 * exists, await sharer data through a Continuation, and turn a Deferred result into an
 * ApiException3.
 */
package com.ss.android.ugc.aweme.deeplink;

import app.ui.Continuation;
import app.ui.Deferred;
import app.ui.ApiException3;
import app.ui.ResultWrapper;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.ExposeSharerData;

public interface IShortLinkParallelPrefetchService {
    void prefetchLink(String shortLinkUrl);

    void bindSharer(String shortLinkUrl, String json);

    Deferred<ResultWrapper<Aweme>> prefetchAweme(String shortLinkUrl);

    boolean hasPrefetch(String shortLinkUrl);

    Object awaitSharerData(String shortLinkUrl, Continuation<? super ExposeSharerData> continuation);

    ApiException3 collectPrefetch(Deferred<? extends ResultWrapper<? extends Aweme>> deferred);

}
