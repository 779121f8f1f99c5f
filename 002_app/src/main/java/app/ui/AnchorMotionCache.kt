/*
 * Keeps per-product motion state in one shared cache guarded by a single lock, and builds the
 * request that asks for motion info. getOrCreateKey creates a key on demand. storeSuffixInfo fills
 * it with parsed params. completeRequest moves it from PENDING to FULFILLED or FAILED, then drains
 * and runs any callbacks queued for that product id. buildMotionRequest reads a cached category
 * back, keyed by the model's aid, only when that entry is marked ready.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.ecommerce.model.AnchorMotionSuffixInfo
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel
import com.ss.android.ugc.aweme.ecommerce.model.EnterContext
import com.ss.android.ugc.aweme.ecommerce.model.GetAnchorMotionInfoRequest
import com.ss.android.ugc.aweme.ecommerce.model.ProductListModel

object AnchorMotionCache {
    /**
     * Single monitor for both cache and pendingCallbacks. Holding it keeps status checks and
     * callback draining consistent with each other.
     */
    val lock = Any()
    val cache =
        KeyValueCache<String, AnchorMotionKey>(
            CacheKeyFactory.DEFAULT,
            { _, _ -> 1 },
            { _, _ -> },
        )
    /**
     * Callbacks waiting on a product id. completeRequest removes the whole list for that id and
     * runs it once, whether or not the key's status changed.
     */
    val pendingCallbacks =
        mutableMapOf<String, MutableList<() -> Unit>>()

    /**
     * Check and insert happen under the same lock, so two threads asking for an unseen id get the
     * same AnchorMotionKey instance, starting at NONE.
     */
    fun getOrCreateKey(productId: String): AnchorMotionKey {
        synchronized(lock) {
            return cache.get(productId) ?: AnchorMotionKey(MotionStatus.NONE).also {
                cache.put(productId, it)
            }
        }
    }

    /**
     * Unlike getOrCreateKey this never inserts, so an unknown id reports NONE.
     */
    fun getStatus(productId: String): MotionStatus {
        synchronized(lock) {
            return cache.get(productId)?.status ?: MotionStatus.NONE
        }
    }

    fun storeSuffixInfo(
        productId: String,
        suffixInfo: AnchorMotionSuffixInfo,
    ) {
        val daInfo = suffixInfo.daInfo
        // All of these leave param null, which clears the key's params and category below: null or
        // empty daInfo, a parse failure, or a parsed empty map.
        val isInvalid = daInfo.isNullOrEmpty()
        var param: Map<String, Any>? = null
        if (!isInvalid) {
            val map = runCatching { GsonProvider.parseToMap(daInfo) }.getOrNull() as HashMap<String, Any>?
            param = if (map.isNullOrEmpty()) null else map
        }
        val key = getOrCreateKey(productId)
        val cacheDaInfo = param
        synchronized(lock) {
            key.params = cacheDaInfo
            // The category is kept only when the parsed value is a String; a number stored under
            // that key yields a null category.
            val map = cacheDaInfo?.get("product_sellingpoint_category")
            key.category = map as? String
            // ready is reset on every store, and buildMotionRequest ignores the category while it
            // is false.
            key.ready = false
        }
    }

    fun completeRequest(
        productId: String,
        key: AnchorMotionKey,
        info: AnchorMotionSuffixInfo?,
    ) {
        // Success needs non-null info with non-empty displayText; null info and "" both count as
        // failure.
        val success = info?.displayText?.isEmpty() == false
        val callbacks = synchronized(lock) {
            // The identity check skips a key that has since been replaced in the cache. The
            // PENDING check keeps a settled result from being overwritten by a later call.
            if (cache.get(productId) === key && key.status == MotionStatus.PENDING) {
                key.status = if (success) MotionStatus.FULFILLED else MotionStatus.FAILED
                key.suffixInfo = if (success) info else null
            }
            pendingCallbacks.remove(productId) ?: emptyList()
        }
        // Callbacks run outside the lock
        callbacks.forEach { callback -> callback() }
    }

    fun buildMotionRequest(
        model: ProductListModel?,
        products: List<AnchorProductInfoModel>,
        productIds: List<String>,
        motionType: Int,
        crossTabType: Int,
    ): GetAnchorMotionInfoRequest {
        val aweme = model?.aweme
        val aid = model?.aid
        val anchorExtraInfoMap: MutableMap<String, EnterContext> = mutableMapOf()
        // Each requested id is matched to the first product whose productId string equals it. Ids
        // with no match get no EnterContext, so ids [7, 9] with only 7 present yield one entry.
        for (productId in productIds) {
            val product =
                products.firstOrNull { item ->
                    item.extraData.productId.toString() == productId
                }
            if (product == null) continue
            // loadMethodType 1 maps to 2, 2 maps to 1, and every other value maps to 0.
            val enterFrom =
                when (product.extraData.loadMethodType) {
                    1 -> {
                        2
                    }

                    2 -> {
                        1
                    }

                    else -> {
                        0
                    }
                }
            anchorExtraInfoMap[productId] = EnterContext(
                enterFrom,
                model?.groupId,
            )
        }
        val range = AwemeMetaUtils.getMetaArray(aweme)
        val isLive = AnchorBizUtils.isLiveAnchor(model)
        val effectiveAid = AidUtils.normalizeAid(aid)
        val scene = model?.awemeRawAd?.advId
        val anchorList = ArrayList(products)
        var mobParams: MutableMap<String, Any>? =
            if (AnchorHelper.isExperimentEnabled()) {
                AnchorHelper.mergeAnchors(productIds, anchorList)
            } else {
                null
            }
        // The category lookup uses aid, not a product id. It is added only when the key is ready
        // and the category is non-empty, creating a LinkedHashMap if the experiment left mobParams
        // null.
        if (aid != null) {
            val category = synchronized(lock) {
                val key = cache.get(aid)
                if (key != null && key.ready) key.category else null
            }
            if (!category.isNullOrEmpty()) {
                if (mobParams == null) {
                    mobParams = LinkedHashMap()
                }
                mobParams["product_sellingpoint_category"] = category
            }
        }
        return GetAnchorMotionInfoRequest(
            productIds,
            model?.authorUid,
            anchorExtraInfoMap,
            range,
            motionType,
            isLive,
            aid,
            effectiveAid,
            crossTabType,
            scene,
            mobParams,
            AdTypeUtils.getAdType(model?.awemeRawAd),
        )
    }
}
