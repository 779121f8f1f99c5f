/*
 * Pairs a cache key with the CreativeInfo it maps to and a timestamp.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo

data class CacheKeyEntry(
    val key: String,
    val info: CreativeInfo,
    val timestamp: Long
)
