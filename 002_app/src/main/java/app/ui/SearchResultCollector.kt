/*
 * Collects search result feed items into items, tagging and reporting each one before the batch is
 * appended. Both add methods convert mItems to feed items and log each at items.size + index. They
 * set a shifted item index when an ad limit is known and report impressions for items passing the
 * recommend, inner or panel checks. Only then does addAll run, so indices continue across pages.
 * addRerankedItems also writes search extra params, marks and caches each aweme, attaches rerank
 * cursor and score when enabled, and sends one batch report. The ad limit comes from the ad
 * service through a lazy value or a cache, chosen by lazyMode.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.search.service.ISearchAdMainService
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.appendExtraParamUseInSearch
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeedList
import com.ss.android.ugc.aweme.search.pages.result.topsearch.rerank.config.SearchInflowReRankConfig

@ObsoleteMarker
class SearchResultCollector(
    val enterParams: EnterParams,
    val defaultAdLimit: Int,
) {

    /**
     * Read once at construction. A negative value selects the lazy ad-limit path; any other value
     * selects cachedAdLimit.
     */
    val lazyMode: Int = LazyFieldSwitch.mode

    /**
     * Null whenever lazyMode is zero or more.
     */
    val lazyAdLimit: Lazy<Int?>? =
        when (lazyMode < 0) {
            true -> lazy {
                pluggableSpi(ISearchAdMainService::class.java)
                    ?.getPlaySessionReporter()
                    ?.getAdLimitValue()
            }
            else -> null
        }

    /**
     * Used only when lazyMode is not negative. A null result is not kept, so the service is asked
     * again on the next call.
     */
    var cachedAdLimit: Int? = null
    /**
     * Overwritten by every add call and used for all items of that batch.
     */
    var searchId: String = ""

    val items = ArrayList<Aweme>()

    /**
     * Fixed for the collector's lifetime, so later config changes do not affect it.
     */
    val rerankEnabled: Boolean =
        (RerankConfigHolder.lazyConfig.value as SearchInflowReRankConfig)
            .enableInflowReRank == 1

    fun addRerankedItems(
        results: SearchMixFeedList?,
        searchOptions: ResearchOptionHolder?,
    ) {
        // A null result or item list leaves items and searchId unchanged.
        if (results?.mItems == null) return

        ViewConfigHolder.prepareItems(results)
        // Becomes empty when no search id can be read.
        searchId = SearchIdHelper.searchIdOf(results) ?: ""

        val feedItems = ViewConfigHolder
            .toFeedItems(results.mItems)
            .toMutableList()
        feedItems.forEachIndexed { index, aweme ->
            if (!SearchExperiment.isInnerSearch(searchOptions)) {
                aweme?.appendExtraParamUseInSearch(
                    "dual_stream_inner_item_mark",
                    "inner",
                )
                aweme?.appendExtraParamUseInSearch(
                    "dual_stream_inner_search_id",
                    searchId,
                )
                aweme?.appendExtraParamUseInSearch(
                    "dual_stream_enter_aid",
                    enterParams.enterAid,
                )
                aweme?.appendExtraParamUseInSearch(
                    "dual_stream_inner_item_enter_scene",
                    enterParams.enterScene.name,
                )

                // The no-continue-play mark is added only when the flag's value is false.
                val continuePlay = NoContinueFlag.instance.value as Boolean
                if (!continuePlay) {
                    aweme?.appendExtraParamUseInSearch(
                        "dual_stream_no_continue_play",
                        "inner",
                    )
                }

                SearchDetailItemAction.defaultFlag
                aweme.appendExtraParamUseInSearch(
                    "___inner_search_id",
                    searchId,
                )
            }

            // Example: with 10 items already held, index 2 logs as 12; with an ad limit of 3, its
            // item index becomes 15.
            AwemeLogHelper.instance.logAwemeIndex(
                items.size + index,
                enterParams.enterPosition,
                aweme,
                searchId,
            )

            resolveAdLimit()?.let { adLimit ->
                SearchIdHelper.setItemIndex(items.size + index + adLimit, aweme)
            }

            // Every converted aweme is marked and then cached in the aweme service, whatever its
            // type.
            SearchIdHelper.markAweme(aweme)

            ServiceManager.get()
                .getService(IAwemeService::class.java)
                .cacheAweme(aweme)

            if (rerankEnabled) {
                // Every item of the batch gets the same cursor. The score is taken by position and
                // is 0.0 when scores are null or too short.
                val cursor = results.cursor
                val engineScore = results.engineSortScores
                    ?.getOrNull(index) ?: 0.0

                aweme?.appendExtraParamUseInSearch(
                    "key_rerank_cursor",
                    cursor.toString(),
                )
                aweme?.appendExtraParamUseInSearch(
                    "engine_sort_score",
                    engineScore.toString(),
                )
            }

            val serviceProxy = SearchServiceProxy.instance
            if (serviceProxy.getSearchRecommend().shouldShow(aweme) ||
                SearchFlagsHelper.isInnerAweme(aweme) ||
                serviceProxy.getSearchPanelModel().isTargetAweme(aweme)
            ) {
                // The reported position matches the logged index, index + items.size.
                ImpressionReporter.reportImpression(
                    aweme,
                    true,
                    searchId,
                    results.logPb?.imprId,
                    index + items.size,
                )
            }
        }
        // Appended only after the loop so items.size stays constant while indices are computed.
        items.addAll(feedItems)
        // One report per batch, sent only on the reranked path.
        ImpressionTrackerHolder.instance.report(
            results.requestId,
            results.logPb,
        )
    }

    /**
     * Same indexing, ad-limit and impression steps as addRerankedItems, but without extra params,
     * marking, caching, rerank data or the batch report.
     */
    fun addItems(results: SearchMixFeedList?) {
        if (results?.mItems == null) return

        searchId = SearchIdHelper.readSearchId(results)

        val feedItems = ViewConfigHolder
            .toFeedItems(results.mItems)
            .toMutableList()
        feedItems.forEachIndexed { index, aweme ->
            AwemeLogHelper.instance.logAwemeIndex(
                items.size + index,
                enterParams.enterPosition,
                aweme,
                searchId,
            )

            resolveAdLimit()?.let { adLimit ->
                SearchIdHelper.setItemIndex(items.size + index + adLimit, aweme)
            }

            val serviceProxy = SearchServiceProxy.instance
            if (serviceProxy.getSearchRecommend().shouldShow(aweme) ||
                SearchFlagsHelper.isInnerAweme(aweme) ||
                serviceProxy.getSearchPanelModel().isTargetAweme(aweme)
            ) {
                ImpressionReporter.reportImpression(
                    aweme,
                    true,
                    searchId,
                    results.logPb?.imprId,
                    index + items.size,
                )
            }
        }
        items.addAll(feedItems)
    }

    /**
     * The lazy path computes the value once per collector, even if it is null. The cache path
     * keeps re-querying while the value stays null.
     */
    fun resolveAdLimit(): Int? {
        return when (lazyMode < 0) {
            true -> lazyAdLimit?.value
            else -> cachedAdLimit ?: run {
                val value = pluggableSpi(ISearchAdMainService::class.java)
                    ?.getPlaySessionReporter()
                    ?.getAdLimitValue()
                cachedAdLimit = value
                value
            }
        }
    }
}
