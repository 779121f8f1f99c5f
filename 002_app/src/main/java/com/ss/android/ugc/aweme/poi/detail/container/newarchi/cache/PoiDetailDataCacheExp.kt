/*
 * Reads the page data cache experiment settings for the POI detail page as a CacheKey, whose
 * defaults are enable 0, a 5-minute expiry, a capacity of 4 and empty lists. cacheKey() asks
 * SettingsManager for the object stored under "poi_detail_page_data_cache_exp" and falls back to
 * the shared default when it gets null.
 */
package com.ss.android.ugc.aweme.poi.detail.container.newarchi.cache

import X._02u2
import common.SettingsManager

object PoiDetailDataCacheExp {

    class CacheKey(
        @_02u2("enable")
        val enable: Int = 0,
        // 缓存不同类型 instance
        @_02u2(value = "cache_instance_ids")
        val cacheInstanceIds: List<String> = emptyList(),
        // 缓存过期时间 单位 ms
        @_02u2(value = "expire_time")
        val expireTime: Int = 5 * 60 * 1000, // 默认 5 分钟过期
        // 缓存大小
        @_02u2(value = "cache_capacity")
        val cacheCapacity: Int = 4, // 默认缓存 4 个数据
        @_02u2(value = "cache_type")
        val cacheType: List<String> = emptyList(),
        @_02u2(value = "industry")
        val industries: List<String> = emptyList(), // 缓存的行业

        @_02u2(value = "rm_redundant_component")
        val rmRedundantComponent: Int = 0,

        @_02u2(value = "rm_instance_ids")
         val rmInstanceIds: List<String> = emptyList()

    )

    /**
     * One default instance is shared by every call that finds no stored setting.
     */
    private val DEFAULT = CacheKey()

    fun cacheKey(): CacheKey {
        return SettingsManager.instance()
            .getObject(CacheKey::class.java, DEFAULT, "poi_detail_page_data_cache_exp", false) ?: DEFAULT
    }
}
