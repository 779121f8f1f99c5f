/*
 * Runnable that asks the POI service, when present, to preload the ranking list. Failures inside
 * the preload call are caught by runCatching; other throwables in run go to CrashShield, which
 * decides whether to rethrow.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi_api.service.IPoiService

object PoiPreloadTask : Runnable {
    @JvmStatic
    fun preloadPoiService() {
        runCatching { pluggableSpi(IPoiService::class.java)?.preloadRankingList() }.onFailure {
            "preload failed, message=${it.message}"
        }
    }

    override fun run() {
        TraceUtils.beginSection("LSRankingListPreloadHandler@54bb.onEvent\$1")
        try {
            preloadPoiService()
        } catch (e: Throwable) {
            if (!CrashShield.intercept(e)) {
                throw e
            }
        }
        TraceUtils.endSection("LSRankingListPreloadHandler@54bb.onEvent\$1")
    }
}
