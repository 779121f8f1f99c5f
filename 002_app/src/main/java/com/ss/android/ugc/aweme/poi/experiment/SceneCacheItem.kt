/*
 * Pairs a scene name with a cache count, both keyed for JSON.
 */
package com.ss.android.ugc.aweme.poi.experiment

import app.ui.JsonKey

data class SceneCacheItem(
    @field:JsonKey("scene") val scene: String? = null,
    @field:JsonKey("cache_count") val cacheCount: Int? = 0,
)
