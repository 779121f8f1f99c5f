/*
 * Serves media groups from per-type sources that share one cache store. The init block binds the
 * all-media and image sources to that cache. requestMedia then picks a source by loader strategy.
 * The single instance is created lazily on first access.
 */
package app.ui

import java.util.concurrent.atomic.AtomicBoolean

class MediaResourceRepository : RepoBinder() {
    val started = AtomicBoolean(false)
    val allSource = SourceHolder()
    val imageSource = SourceHolder()
    val videoSource = SourceHolder()

    val cache = MediaCacheStore()

    init {
        bind(
            RepoAdapters.fetcher(allSource),
            RepoAdapters.cache(cache),
            MediaSourceFactory.createSource(ValueTransform { it })
        )
        val imageFetcher = RepoAdapters.fetcher(imageSource)
        val imageCache = RepoAdapters.cache(cache)
        bind(imageFetcher, imageCache, ValueMapper({ it }, ValueTransform { it }))
    }

    fun requestMedia(
        query: ValueWrapper,
        strategy: LoaderStrategy,
    ): Observable2<MediaGroup> {
        val requester = when (strategy) {
            // The default strategy builds a new cache-backed requester on every call, while the
            // image and video strategies reuse their holders as they are.
            LoaderStrategy.DEFAULT -> MappedRequester({ it }, CachedSources.create(allSource, cache))
            LoaderStrategy.IMAGE -> imageSource
            LoaderStrategy.VIDEO -> videoSource
        }
        return requester.request(query)
    }

    fun hasMedia(type: Int, size: Int, isRefresh: Boolean): Boolean {
        // Looks in the cache only, never in the sources; a missing group or an empty list gives
        // false.
        val group = cache.loadValue(ValueWrapper(type, size, 0, isRefresh))
        return group?.mediaList?.isNotEmpty() == true
    }

    companion object {
        val instance: MediaResourceRepository by lazy { MediaResourceRepository() }

        @JvmField
        @Volatile
        var warmUpPageSize: Int = 12
    }
}
