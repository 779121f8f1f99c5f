/*
 * Exposes one shared IDramaDiscoverService built by LazyFactory.create, which
 * getDramaDiscoverService returns as lazyService.value.
 */
package app.ui

import com.ss.android.ugc.aweme.service.IDramaDiscoverService

object DramaDiscoverServiceHolder {
    val lazyService = LazyFactory.create(IDramaDiscoverService::class.java)

    @JvmStatic
    fun getDramaDiscoverService(): IDramaDiscoverService {
        return lazyService.value
    }
}
