/*
 * Runs as a no-argument function that starts one of three search preloads and returns the preload
 * type it used. For any preloadType other than TASK it does a power preload and returns
 * POWER_PRELOAD. That preload goes through PreloadService with the extras bundle, or through
 * ChunkPreloadManager as a chunk stream when chunking is on. For TASK it only records tracking
 * when popups are off, or otherwise submits a popup preload task built from the search parameters,
 * and returns TASK.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.container.EcSearchShopMixResultPreload
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import java.util.Collections
import org.json.JSONObject

/**
 * 预加载的任务
 */
class PreloadChunkTask(
    private val preloadType: String?,
    private val isPopupEnabled: Boolean,
    private val searchParams: HostFragment,
    private val searchResultParam: SearchResultParam,
    private val isChunkEnabled: Boolean,
    private val extras: Bundle,
) : Function0<Any?>, LambdaBase(0) {
    override fun invoke(): Any? {
        if (preloadType != PreloadType.TASK.value) {
            TraceMarker.mark("ec_search_mix_stream_preload")
            if (!isChunkEnabled) {
                PreloadService.getInstance().preload(extras, EcSearchShopMixResultPreload::class.java)
            } else {
                // 分包预拉

                val key =
                    searchParams.hashCode().toString()
                ChunkPreloadManager.preloadStream(
                    PreloadRequestKeys.CHUNK,
                    MapUtils.mapOf(
                        "key_preload_hash" to key
                    ),
                    Collections.singletonList("key_preload_hash"),
                    System.currentTimeMillis() + SearchPreloadTracker.computeDelay(
                        searchParams.rootEnterFromType
                    ),
                    "search chunk preload stream is null"
                ) {
                    // The loader runs only if this call created the chunk entry; a null result
                    // fails the preload with the message above.
                    SearchChunkPreloadRequest(searchParams, key).execute()
                }
            }
            return PreloadType.POWER_PRELOAD
        }
        // Without the popup, only tracking is recorded here and nothing is submitted.
        if (!isPopupEnabled) {
            // 一般混搜预拉
            SearchPreloadTracker.trackPreload(searchParams, false, null)
            SearchPreloadTracker.track(
                searchResultParam,
                PreloadTrackType.NORMAL_PRELOAD,
                PreloadType.TASK
            )
            return PreloadType.TASK
        }
        // 是预拉弹层的情况

        val popupPreloadCallback = PopupPreloadCallback(searchParams, isPopupEnabled)
        // The extra JSON carries the enter method, source and channel to the popup task as a
        // string.
        val extra = JSONObject()
        extra.put("enter_method", searchParams.searchSource)
        extra.put("source", searchParams.source)
        extra.put("channel", searchParams.searchChannel)
        val popupPreloadTask = PreloadTaskConfig(
            "ec_search_popup_preload",
            "search_popup",
            "api",
            2,
            1,
            popupPreloadCallback,
            null,
            2,
            null,
            null,
            JsonUtils.stringify(extra),
        )
        // If getInstance returns null, no task is submitted, but the SHOW_PRELOAD tracking below
        // still runs.
        PreloadTaskManager.getInstance()?.submit(popupPreloadTask)
        SearchPreloadTracker.track(
            searchResultParam,
            PreloadTrackType.SHOW_PRELOAD,
            PreloadType.TASK
        )
        return PreloadType.TASK
    }
}
