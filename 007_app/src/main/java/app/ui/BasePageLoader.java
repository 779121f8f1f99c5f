/*
 * Page loader for BasePageResponse. The initial source emits one empty BasePageResponse wrapped in
 * a LoadResult, and the constructor registers a cached page fetcher backed by
 * BasePageCacheAdapter.
 */
package app.ui;

import com.ss.android.ugc.aweme.dsp.playerservice.playablequeue.loader.BasePageResponse;

public final class BasePageLoader extends PageLoaderBase<BasePageResponse> {
    @Override
    public final ObservableSource2 createInitialSource() {
        BasePageResponse basepageResponse = new BasePageResponse();
        return Observable2.just(new LoadResult<>(basepageResponse));
    }

    public BasePageLoader(LoaderHost host) {
        super(host);
        addLoader(new CachedPageFetcher<>(host, new BasePageCacheAdapter()));
    }
}
