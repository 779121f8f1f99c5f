/*
 * Copies the search result's effect list into the effect cache and back into the response, caches
 * collection and bound effects, then posts the update on io.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.SearchEffectResponseV2
import kotlinx.coroutines.withContext
import sticker.panel.EffectPanelViewModel

/**
 * 缓存搜索结果中的效果列表、收藏列表和绑定效果，再切换线程投递搜索更新
 */
private suspend fun EffectPanelViewModel.PostSearchUpdateContinuation(
    response: SearchEffectResponseV2,
    cursor: Int,
    resource: Resource<SearchEffectResponseV2>
) {
    // A missing data or effect list becomes an empty list, so the cache never receives null.
    val safeEffects = ArrayList<Effect>(response.data?.effectList ?: ArrayList<Effect>())
    effectCache.cacheEffect("", safeEffects)
    // Skipped when data is null.
    response.data?.effectList = safeEffects
    response.data?.collectionList?.also { cacheLocalEffects(it) }
    response.data?.bindEffects?.also { cacheEffectsById(it) }
    withContext(io) {
        postSearchUpdateJob(cursor, resource)
    }
}
