/*
 * Caches a typing recommendation whose expiry equals insertion time plus the configured TTL, e.g.
 * TTL 60000 ms gives expiry now+60000.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.abtest.IMTypingRecommendationCacheSettings

suspend fun StickersRepoImpl.addTypingRecommendation(id: String, url: String, uri: String?, size: String?, data: String) {
    // The TTL is read on each call, so config changes affect only newly inserted entries.
    val imTypingRecommendationCacheConfig = IMTypingRecommendationCacheSettings.cacheConfig.value
    database.typingRecommendationDao().insertTypingRecommendation(
        TypingRecommendationEntity(
            System.currentTimeMillis() + imTypingRecommendationCacheConfig.cacheTtlMs,
            id,
            url,
            uri,
            size ?: "",
            data
        )
    )
}
