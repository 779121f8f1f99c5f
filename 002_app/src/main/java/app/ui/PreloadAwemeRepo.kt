/*
 * Forwards each IMiniDramaAwemeCacheService call unchanged to the implementation found through
 * pluggableSpi.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IMiniDramaAwemeCacheService

object PreloadAwemeRepo : IMiniDramaAwemeCacheService {

    /**
     * This resolves when the object is first used. If no implementation is registered,
     * checkNotNull throws IllegalStateException and the object cannot be initialized.
     */
    val service: IMiniDramaAwemeCacheService =
        checkNotNull(pluggableSpi(IMiniDramaAwemeCacheService::class.java)) {
            "no implement IMiniDramaAwemeCacheService"
        }

    override fun getCachedAweme(
        itemId: Long?,
        pageName: String,
        type: String,
    ): Aweme? {
        return service.getCachedAweme(itemId, pageName, type)
    }

    override fun getCacheKey(collectionId: Long, itemId: Long, pageName: String, type: String): String {
        return service.getCacheKey(collectionId, itemId, pageName, type)
    }

    override fun getCollectionCacheKey(collectionId: Long, pageName: String): String? {
        return service.getCollectionCacheKey(collectionId, pageName)
    }
}
