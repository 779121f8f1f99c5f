/*
 * Builds a Retrofit service on the base URL with a location interceptor, bystanders and no
 * retries, then asks it for the auth status. Any error thrown along the way becomes null.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.image.LsResBystander
import com.ss.android.ugc.aweme.net.LocationNetRequestInfoCommonInterceptor
import com.ss.android.ugc.aweme.net.LsPreloadCheckerBystander
import com.ss.android.ugc.aweme.poi.compliance.repo.model.PoiCompliancePopupAuthResponse

object ComplianceAuthFetcher {
    @JvmStatic
    fun buildService(): PassportGecService {
        val builder = ServiceManager.get().getService(IRetrofitFactory::class.java)
            .createBuilder(Api.BASE_URL)
        builder.addInterceptor(LocationNetRequestInfoCommonInterceptor())
        // LsResBystander is added only when isEnabled() returns false, but
        // LsPreloadCheckerBystander is added in every case.
        if (!isEnabled()) {
            builder.addBystander(LsResBystander)
        }
        builder.addBystander(LsPreloadCheckerBystander)
        builder.maxRetries = 0
        return builder.build().retrofit.create(PassportGecService::class.java)
    }

    suspend fun fetchAuthStatus(): PoiCompliancePopupAuthResponse? {
        // A new service is built on every call. Any exception from building it or from fetching
        // makes the result null.
        return runCatching {
            buildService().fetchStatus()
        }.getOrNull()
    }
}
