/*
 * A deferred task that parses the ad URL, the prefetch key and the extra parameters when invoked.
 * It stores the key parameters on the incentive service, then hands the parsed values to two
 * pluggable services: a multi-domain prefetch and a watch-next handler. Each service call is
 * skipped when its implementation or handler is unavailable.
 */
package app.ui

import com.bytedance.touchpoint.api.service.IMultiDomainService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.structure.saas.ICommerceSaasService
import com.ss.android.ugc.aweme.touchpoint.serviceimpl.IncentiveAdService

class IncentivePrefetchTask(
    val adUrl: String?,
    val prefetchKey: String?,
    val extraParams: String?,
    val incentiveService: IncentiveAdService,
    val placementId: String?,
    val adType: Int,
    val count: Int,
    val preloadUrls: List<String>?,
) : Function0<Unit> {
    override fun invoke() {
        val params = PrefetchParamsBuilder.parseParams(adUrl)
        val keyParams = PrefetchParamsBuilder.parseKeyParams(prefetchKey)
        val extraMap = PrefetchParamsBuilder.parseParams(extraParams)
        // Stored before either service runs, so both see the same key parameters.
        incentiveService.keyParams = keyParams

        // enable_prefetch counts only when the parsed value is a Boolean. A missing value, any
        // other type, or null params gives false.
        pluggableSpi(IMultiDomainService::class.java)
            ?.LIZJ()
            ?.prefetch(
                adType,
                count,
                placementId.orEmpty(),
                "",
                "",
                prefetchKey,
                preloadUrls,
                (params?.get("enable_prefetch") as? Boolean) ?: false,
            )

        pluggableSpi(ICommerceSaasService::class.java)
            ?.watchNextHandler()
            ?.watchNext(
                params,
                keyParams,
                extraMap,
                null,
            )
    }
}
