/*
 * Returns the quota cache from the external AIGC quota service. If that service or its result is
 * missing, it builds a fallback CacheQuota for the current user.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.CacheQuota

/**
 * Provider for CacheQuota instances
 */
object CacheQuotaProvider {
    fun getCacheQuota(userId: String, forceRefresh: Boolean): CacheQuota {
        val externalService = pluggableSpi(IExternalService::class.java)
        val service = externalService?.aigcQuotaService?.getQuotaCache(userId, forceRefresh)
        return service ?: run {
            val accountService = pluggableSpi(IAccountService::class.java)
            val userService = accountService?.userService()
            // With no account or user service, the fallback carries an empty user id.
            val curUserId = if (userService != null) userService.curUserId else ""
            // The fallback holds zeros in its first two arguments, null in the third and true in
            // the last.
            CacheQuota(
                0,
                0,
                null,
                curUserId,
                true
            )
        }
    }
}
