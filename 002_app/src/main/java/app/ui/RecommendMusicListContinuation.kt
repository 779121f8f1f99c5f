/*
 * Loads recommended music from an injected provider, or else from the preloaded feed or a fresh
 * first-page request. Both routes store results into recommendState.cache through
 * storeMusicWrapper. Each then merges the header list with that cache, publishes the result with
 * setMusicList and returns it, closing the trace opened at the start.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext

suspend fun RecommendRepo.getMusicList(clearCache: Boolean, context: Context, withoutFeedCache: Boolean): List<MusicModel> {
    TraceLogger.begin("RecommendRepo@8c93.getMusicList${'$'}2")
    
    // Clears the pinned music and marks the state as loading before either route. With clearCache
    // set, the cache is emptied so that only new results are merged.
    val currentState = recommendState
    currentState.pinnedMusic = null
    currentState.loading = true
    if (clearCache) {
        currentState.cache.clear()
    }

    val paramsProviderState = requestParams().paramsProvider.invoke()
    val suppliedRequest = paramsProviderState.recommendMusicProvider
    if (suppliedRequest != null) {
        val isABEnabled = SettingsManager2.get().getBoolean(31744, "music_recommend_data_source_ab", true, true)
        if (isABEnabled) {
            // An exception or a result that isn't a MusicWrapper becomes null, and a null or empty
            // list falls through to the feed route.
            val supplied = runCatching { suppliedRequest.invoke() as? MusicWrapper }.getOrNull()
            if (supplied != null && !supplied.list.isNullOrEmpty()) {
                storeMusicWrapper(supplied)

                // Loads one more page on the background dispatcher when the state is loaded, the
                // cache holds fewer than 10 items (for example 6) and the second setting is on;
                // failures there are ignored.
                if (recommendState.loaded &&
                    recommendState.cache.size < 10 &&
                    SettingsManager2.get().getBoolean(31744, "ep_recommend_auto_load_next_page_ab", true, true)
                ) {
                    runCatching {
                        withContext(CoroutineDispatchers.background) { loadNextPage(context) }
                    }
                }
                val headerList = headerMusicList ?: buildHeaderList(emptyList())
                val musicList = musicListMerger.merge(headerList, recommendState.cache)
                setMusicList(musicList)
                TraceLogger.end("RecommendRepo@8c93.getMusicList${'$'}2")
                return musicList
            }
        }
    }

    // Reuse the preloaded feed result when allowed, otherwise request a fresh page
    val preloadedList = if (!withoutFeedCache) MusicPanel.preloadSubject?.value?.list else null
    val requestEvents = if (preloadedList != null) {
        EventStream.just(MusicPanel.preloadSubject?.value)
    } else {
        val startTime = System.currentTimeMillis()
        
    	val paramsProvider = requestParams().paramsProvider
    	val musicRequestParam = paramsProvider.invoke()
    	musicRequestParam.setPinnedMusicId(null)
    	val pageSize = MediaEditorLauncher.getPageSize(context, requestParams().isRefine)
        
        val request = MusicPanel.request(0, pageSize, startTime, musicRequestParam)
            .doOnNext(RequestTimingCallback(startTime))
        val preloadSubject = MusicPanel.preloadSubject
        // Without a preloaded list, subscribes to the preload subject when one exists and feed
        // cache is allowed, and otherwise to the new request.
        if (!withoutFeedCache && preloadSubject != null) preloadSubject else request
    }
    
    val latch = CountDownLatch(1)
    requestEvents.subscribe(
        { wrapper ->
            storeMusicWrapper(wrapper)
            latch.countDown()
        },
        {
            recommendState.loading = false
            latch.countDown()
        }
    )
    
    try {
        // Blocks for up to 15 seconds waiting for success or error. On timeout or interrupt, the
        // merge uses whatever the cache already holds.
        latch.await(15, TimeUnit.SECONDS)
    } catch (e: InterruptedException) {
        // ignore
    }
    
    val headerList = headerMusicList ?: buildHeaderList(emptyList())
    val musicList = musicListMerger.merge(headerList, recommendState.cache)
    setMusicList(musicList)
    TraceLogger.end("RecommendRepo@8c93.getMusicList${'$'}2")
    return musicList
}
