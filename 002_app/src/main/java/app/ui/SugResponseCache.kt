/*
 * Shared suggestion cache keyed by typed text, storing each response with its store time and
 * session start. getResponse returns a hit only while the session is unchanged and the entry's age
 * is within 30 seconds, or 60 with enableCacheMoreTime. Otherwise it removes the key from both
 * entries and accessOrder under the cache's lock. clearCache empties both under the same lock, and
 * the LRU cache itself is built lazily on first use.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.sug.repo.EcSearchSugResponse

object SugResponseCache {

    val cacheHolder: Lazy<ResponseLruCache> = lazy { ResponseLruCache() }

    fun getResponse(textInBox: String?): EcSearchSugResponse? {
        val cacheEntry = cacheHolder.value.get(textInBox) as Triple<EcSearchSugResponse, Long, String>?
        if (cacheEntry != null) {
            val maxCacheTime = if (SugOptimizeConfigHolder.optimizeConfig.value.enableCacheMoreTime) {
                60000L
            } else {
                30000L
            }
            val cacheExpired = System.currentTimeMillis() - cacheEntry.second > maxCacheTime
            val sessionMatches = SugSessionState.sessionStartTime == cacheEntry.third
            if (sessionMatches && !cacheExpired) {
                return cacheEntry.first
            }
            cacheHolder.value.lock.lock()
            try {
                val cache = cacheHolder.value
                if (cache.entries.containsKey(textInBox)) {
                    cache.entries.remove(textInBox)
                    cache.accessOrder.remove(textInBox)
                }
            } finally {
                cacheHolder.value.lock.unlock()
            }
        }
        return null
    }

    fun clearCache() {
        cacheHolder.value.lock.lock()
        try {
            cacheHolder.value.entries.clear()
            cacheHolder.value.accessOrder.clear()
        } finally {
            cacheHolder.value.lock.unlock()
        }
    }
}
