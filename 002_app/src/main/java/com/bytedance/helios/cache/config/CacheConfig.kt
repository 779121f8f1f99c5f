/*
 * Holds the list of cache groups read from the cache_groups key, empty by default.
 */
package com.bytedance.helios.cache.config

import X._02u2

class CacheConfig(
    @JvmField @_02u2("cache_groups") val cacheGroups: List<CacheGroup> = emptyList()
)
