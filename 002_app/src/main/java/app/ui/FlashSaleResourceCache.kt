/*
 * Caches FlashSaleAtmosphereResource by integer status in two layers: an in-process map checked
 * first, and a Keva repo holding Gson JSON under a per-status key. getResource copies disk hits
 * into the map. saveResource writes or erases both layers, but only for status 5.
 */
package app.ui

import com.bytedance.keva.Keva
import com.google.gson.Gson
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereResource

// 闪光促销资源缓存
object FlashSaleResourceCache {

    // Gson 实例
    @JvmField
    val gson = Gson()

    // 内存缓存（按 status 缓存）
    @JvmField
    val resourceCache = mutableMapOf<Int, FlashSaleAtmosphereResource>()

    /**
     * 生成缓存 key
     */
    fun getCacheKey(status: Int): String {
        // Status 5 gives the key flash_sale_resource_5.
        return "flash_sale_resource_$status"
    }

    /**
     * 获取资源
     */
    fun getResource(status: Int): FlashSaleAtmosphereResource? {
        try {
            // 先从内存读取
            resourceCache[status]?.let {
                Logger.logEvent { "flash sale resource memory hit, status=$status" }
                return it
            }

            // 从磁盘读取
            val cacheKey = getCacheKey(status)
            val cachedJson = Keva.getRepo("flash_sale_resource_cache").getString(cacheKey, null)

            // A missing or empty string counts as a miss and nothing is stored in memory, so the
            // next call reads disk again.
            return if (cachedJson.isNullOrEmpty()) {
                Logger.logMiss { "flash sale resource cache miss, status=$status" }
                null
            } else {
                val resource = gson.fromJson(cachedJson, FlashSaleAtmosphereResource::class.java)
                // Parsed results stay in memory, so later calls for this status skip Keva and
                // Gson.
                resourceCache[status] = resource
                Logger.logEvent { "flash sale resource disk hit, status=$status" }
                resource
            }
        } catch (e: Exception) {
            // Any read or parse failure is logged and returned as null, and the memory map is left
            // unchanged.
            Logger.logError { "get flash sale resource failed: ${e.message}" }
            return null
        }
    }

    /**
     * 保存资源（固定使用 status 5）
     */
    fun saveResource(resource: FlashSaleAtmosphereResource?) {
        val status = 5
        // A resource with no tag image or no gradient colors is treated like null and erased
        // instead of stored.
        if (resource == null ||
            resource.tagImage == null ||
            resource.backgroundGradientColors.isNullOrEmpty()) {
            try {
                val cacheKey = getCacheKey(status)
                Keva.getRepo("flash_sale_resource_cache").erase(cacheKey)
                // Disk is erased first; if that throws, the memory entry survives and getResource
                // keeps returning it.
                resourceCache.remove(status)
                Logger.logEvent { "flash sale resource removed" }
            } catch (e: Exception) {
                Logger.logError { "remove flash sale resource failed: ${e.message}" }
            }
        } else {
            try {
                val cacheKey = getCacheKey(status)
                val json = gson.toJson(resource)
                Keva.getRepo("flash_sale_resource_cache").storeString(cacheKey, json)
                // Memory changes only after storeString returns, so a failed write keeps the
                // previous in-memory value.
                resourceCache[status] = resource
                Logger.logEvent { "flash sale resource saved" }
            } catch (e: Exception) {
                Logger.logError { "save flash sale resource failed: ${e.message}" }
            }
        }
    }
}
