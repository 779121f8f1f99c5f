/*
 * Page loader for SongsPage. It registers a cached fetcher and then a SongSearchLoader on the same
 * host, and starts from one empty SongsPage wrapped in a LoadResult.
 */
package app.ui;

public final class SongsPageLoader extends PageLoaderBase<SongsPage> {
    public SongsPageLoader(LoaderHost host) {
        super(host);
        addLoader(new CachedPageFetcher<>(host, new SongsPageCacheAdapter()));
        addLoader(new SongSearchLoader(host));
    }

    @Override
    public final ObservableSource2 createInitialSource() {
        SongsPage pageCache = new SongsPage();
        return Observable2.just(new LoadResult<>(pageCache));
    }
}
