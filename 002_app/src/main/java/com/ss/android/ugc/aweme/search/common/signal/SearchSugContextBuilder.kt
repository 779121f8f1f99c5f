/*
 * Builds a JSON context string for search suggestions from the recent searches and feed scenes
 * held in a behavior-signal state. A remote config switches the feature on and sets two time
 * windows in minutes. An entry is kept only if its timestamp is positive and falls within its
 * window before now. The result is null when the config is off, when no entry survives, or when
 * serialization throws. Otherwise the payload class below is serialized with one shared, lazily
 * created Gson.
 */
package com.ss.android.ugc.aweme.search.common.signal

import app.ui.LazyFactory
import app.ui.ListUtils3
import app.ui.SerializedName
import com.google.gson.Gson
import com.ss.android.ugc.aweme.discover.helper.LastSearch
import com.ss.android.ugc.aweme.search.common.config.SearchSugPreInfoContextConfig
import com.ss.android.ugc.aweme.search.source.neo.model.FeedSceneInfo
import com.ss.android.ugc.aweme.search.source.neo.model.SearchBehaviorSignalState

object SearchSugContextBuilder {
    val gsonHolder = LazyFactory.create {
        Gson()
    }

    /**
     * A search is kept only if its source is exactly one of these strings, so null or empty
     * sources are dropped.
     */
    val validSources = setOf(
        "normal_search",
        "search_sug",
        "search_history",
        "voice_input"
    )

    fun buildContext(
        state: SearchBehaviorSignalState
    ): String? {
        val config = SearchSugPreInfoContextConfig.contextValue.value
        if (!config.enable) {
            return null
        }

        val now = System.currentTimeMillis()

        // Converts minutes to milliseconds, so 5 minutes gives 300000 ms.
        val queryWindowMs = config.queryListValidMinutes * 60_000L
        val queryList = state.queryList.filter { search ->
            val source = search.source
            val time = search.time
            if (source.isNullOrEmpty() || source !in validSources) {
                return@filter false
            }
            if (time == null || time <= 0) {
                return@filter false
            }
            // A future time gives a negative age and fails the range check. An entry exactly one
            // window old is still kept.
            now - time in 0..queryWindowMs
        }

        val feedSceneWindowMs = config.feedSceneValidMinutes * 60_000L
        val feedSceneInfo = ListUtils3.toList(state.feedSceneInfo).filter { info ->
            val timestamp = info.timestamp
            if (timestamp == null || timestamp <= 0) {
                return@filter false
            }
            now - timestamp in 0..feedSceneWindowMs
        }

        if (queryList.isEmpty() && feedSceneInfo.isEmpty()) {
            return null
        }

        // A serialization failure returns null instead of propagating.
        return runCatching {
            gsonHolder.value.toJson(
                SearchSugContextPayload(
                    queryList = queryList,
                    feedSceneInfo = feedSceneInfo
                )
            )
        }.getOrNull()
    }

    data class SearchSugContextPayload(
        @SerializedName("query_list")
        val queryList: List<LastSearch>,

        @SerializedName("feed_scene_info")
        val feedSceneInfo: List<FeedSceneInfo>
    )
}
