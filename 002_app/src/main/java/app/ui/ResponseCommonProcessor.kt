/*
 * Applies the shared post-processing to every feed response. Request-level flags (feed source,
 * didZero, uidZero, NU trigger scene) are copied onto each item, and each item's collected state
 * is synced when FeatureGate2 is on. For cached responses with more than one item, client-cached
 * items are moved out into CachedFeedHolder. FeedCacheState is then cleared, and the minis feed
 * callback, if one exists, receives the items.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.favorites.business.aweme.ability.IAwemeCollectionState
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.FeedInsertRelationManager
import com.ss.android.ugc.aweme.feed.model.FeedItemList
import com.ss.android.ugc.aweme.feed.model.isCollected
import com.ss.android.ugc.aweme.feed.model.setDidZero
import com.ss.android.ugc.aweme.feed.model.setFeedSource
import com.ss.android.ugc.aweme.feed.model.setNuTriggerScene
import com.ss.android.ugc.aweme.feed.model.setUidZero
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minis.api.IMinisApiService
import com.ss.android.ugc.aweme.state.ability.IState

class ResponseCommonProcessor : ResponseProcessor<FeedItemList> {

    override val tag: String? = "common_response"

    override val type: Int = 0

    override fun process(hq: ResponseContext<FeedItemList>) {
        val dh = hq.request
        val list = hq.data

        // The setting value only matters when it is above 0. A response not from cache always gets
        // 0, so it skips the cache split below.
        val isCache = if (dh.fromCache == true) {
            SettingsManager2.get().getInt(31744, 0, "feed_cache_request_count", true)
        } else {
            0
        }

        val feedSource = dh.feedSource
        // A null flag counts as false, and a null scene counts as empty. So every item gets
        // explicit didZero and uidZero values, while an empty scene is never written.
        val didZero = dh.didZero ?: false
        val uIdZero = dh.uidZero ?: false
        val nuTriggerScene = dh.nuTriggerScene ?: ""

        FeedInsertRelationManager.appendMobParam(list, dh.mobParam)
        val awemeList = list.items
        awemeList?.forEach {
            // A feedSource of 0 leaves each item's own source untouched.
            if (feedSource != 0) {
                it.setFeedSource(feedSource)
            }

            it.setDidZero(didZero)

            it.setUidZero(uIdZero)

            if (!TextUtils.isEmpty(nuTriggerScene)) {
                it.setNuTriggerScene(nuTriggerScene)
            }

            // 收藏状态
            val awemeId = it.aid
            if (FeatureGate2.isEnabled()) {
                if (awemeId != null) {
                    // The collection-state service is used as an IState<Boolean> keyed by aid.
                    // Items without an aid are not synced.
                    val state = ServiceManager.get().getService(IAwemeCollectionState::class.java) as IState<Boolean>
                    state.syncState(awemeId, it.isCollected(), true)
                }
            }
        }

        if (isCache > 0) {
            // A single-item list is left whole even when that item is a client cache.
            if (awemeList != null && awemeList.size > 1) {
                val cacheFeed = FeedItemList()
                cacheFeed.requestId = list.requestId
                val cacheList = ArrayList<Aweme>()
                // Iterates from the end so removing index i does not shift indices not yet
                // visited. cacheList therefore comes out reversed: [A(cached), B, C(cached)]
                // leaves awemeList as [B] and cacheList as [C, A].
                var i = awemeList.size - 1
                while (i >= 0) {
                    val aweme = ListProtector.get(awemeList, i)
                    if (aweme != null && !TextUtils.isEmpty(aweme.aid) && aweme.isClientCache) {
                        cacheList.add(aweme)
                        ListProtector.remove(awemeList, i)
                    }
                    i--
                }
                // CachedFeedHolder is replaced only when something was extracted. Otherwise its
                // previous value stays.
                if (cacheList.size > 0) {
                    cacheFeed.items = cacheList
                    CachedFeedHolder.cachedFeed = cacheFeed
                }
            }
        }

        // 清理缓存
        FeedCacheState.cachedList = null
        // Both fields are cleared for every response, cached or not.
        FeedCacheState.cachedRequest = null

        val minisApi = pluggableSpi(IMinisApiService::class.java)
        if (minisApi != null) {
            val feedCallback = minisApi.feedCallback
            if (feedCallback != null) {
                feedCallback.onFeed(dh.queryType, list.awemeList)
            }
        }
    }
}
