/*
 * Holds recommend info strings per page type, keyed by gift id. refresh rebuilds everything only
 * when a non-null key differs from the current one, and it calls clearCallback when replacing a
 * non-empty key. cacheCurrentGift adds the current first-recharge gift under type 1, and
 * getRecommendInfo looks in the requested type before any other.
 */
package app.ui

import com.bytedance.android.livesdk.gift.model.GiftPage
import java.util.concurrent.ConcurrentHashMap

class RecommendInfoCache {

    private val cacheByType = ConcurrentHashMap<Int, ConcurrentHashMap<Long, String>>()
    var clearCallback: (() -> Unit)? = null
    private var cacheKey: String = ""
    private var giftPageIndex = GiftPageIndex()

    fun cacheCurrentGift() {
        FirstRechargeHelper.isEnabled()

        val rawGift = FirstRechargeState.currentGift() ?: return
        val rawGiftId = rawGift.id
        val rawRecommendInfo = rawGift.recommendInfo
        if (rawGiftId <= 0L) return
        val cache = cacheByType.getOrPut(1) { ConcurrentHashMap() }
        val recommendInfo = rawRecommendInfo?.takeIf { it.isNotEmpty() }
        // An absent entry is stored as the info or "{}", and an "" or "{}" entry is replaced once
        // real info arrives. Any other existing value is kept.
        when (cache[rawGiftId]) {
            null -> cache[rawGiftId] = recommendInfo ?: "{}"
            "", "{}" -> recommendInfo?.let { cache[rawGiftId] = it }
        }
    }

    fun getRecommendInfo(pageIndex: Int, rawGiftId: Long): String? {
        val pageCache = cacheByType[pageIndex]
        // Empty or "{}" values in the requested type count as missing, but values found in other
        // types are returned as stored.
        pageCache?.get(rawGiftId)
            ?.takeUnless { it.isEmpty() || it == "{}" }
            ?.let { return it }
        val excluded = pageIndex
        cacheByType.forEach { (type, cache) ->
            if (excluded != null && type == excluded) return@forEach
            cache[rawGiftId]?.let { return it }
        }
        return null
    }

    fun refresh(newKey: String?, pages: List<GiftPage>?) {
        if (newKey == null || newKey == cacheKey) return
        if (cacheKey.isNotEmpty()) {
            clearCallback?.invoke()
        }
        cacheByType.clear()
        pages?.forEach { page ->
            val typeMap = ConcurrentHashMap<Long, String>()
            page.gifts?.forEach { gift ->
                gift?.takeIf { it.recommendInfo != null }?.let {
                    typeMap[it.id] = it.recommendInfo
                }
            }
            cacheByType[page.pageType] = typeMap
        }
        cacheKey = newKey
    }
}
