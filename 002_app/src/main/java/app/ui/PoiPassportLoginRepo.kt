/*
 * Fetches the passport login response by appending the fixed login path to ApiConfig.baseUrl,
 * passing that URL through TTTokenUtils.LIZ and requesting it from the passport GEC service.
 */
package app.ui

import com.ss.android.account.token.TTTokenUtils
import com.ss.android.ugc.aweme.poi.compliance.repo.model.PoiPassportLoginResponse

class PoiPassportLoginRepo : PoiPassportLoginSource {
    private val loginPath = "/passport/gec/tiktok/login"

    override suspend fun fetchLoginResponse(): PoiPassportLoginResponse? {
        return try {
            val service = ComplianceAuthFetcher.getPassportGecService()
            val fullUrl = "${ApiConfig.baseUrl}$loginPath"
            val fixedUrl = TTTokenUtils.LIZ(fullUrl)
            service.fetch(fixedUrl, "local_service")
        } catch (e: Throwable) {
            null
        }
    }
}
