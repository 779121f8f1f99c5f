/*
 * Page loader for SimilarMixPage. It starts from one empty page wrapped in a LoadResult and
 * registers two loaders in order: a cached page fetcher, then the similar-mix origin source
 * loader.
 */
package app.ui;

import com.ss.android.ugc.aweme.dsp.playerservice.playablequeue.loader.similarmix.SimilarMixOriginSourceLoader;

public final class SimilarMixPageLoader extends PageLoaderBase<SimilarMixPage> {
    @Override
    public final ObservableSource2 createInitialSource() {
        SimilarMixPage cache = new SimilarMixPage();
        return Observable2.just(new LoadResult<>(cache));
    }

    public SimilarMixPageLoader(LoaderHost host) {
        super(host);
        addLoader(new CachedPageFetcher<>(host, new SimilarMixPageCacheAdapter()));
        addLoader(new SimilarMixOriginSourceLoader(host));
    }
}
