/*
 * When the POI service obtained through pluggableSpi reports shouldAddNearbyExplore as true, sets
 * nearbyExploreEnabled on the response data; otherwise the flag is left untouched.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.anchor.IPoiAnchorService
import com.ss.android.ugc.aweme.poi_api.service.IPoiService

class RequestLsConfigProcessor : ResponseProcessor<LsConfigRequest> {
    override fun getTag(): String = "RequestLsConfigProcessor"
    override fun getType(): Int = 1

    override fun process(hq: ResponseContext<LsConfigRequest>) {
        // Casting to a nullable type lets a missing service through as null, but a non-null
        // service that is not an IPoiAnchorService throws.
        val iPoiAnchorService = pluggableSpi(IPoiService::class.java) as IPoiAnchorService?
        val shouldAdd = iPoiAnchorService?.shouldAddNearbyExplore()
        // Only true sets the flag; null or false never clears it.
        if (shouldAdd != null && shouldAdd) {
            hq.response.data.nearbyExploreEnabled = true
        }
    }
}
