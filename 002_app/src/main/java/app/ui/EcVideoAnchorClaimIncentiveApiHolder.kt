/*
 * Builds the claim-incentive API through AnchorApiFactory on the first read of api.value, then
 * reuses that instance.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.common.api.EcVideoAnchorClaimIncentiveApi

/**
 * 作用：懒加载 EcVideoAnchorClaimIncentiveApi
 */
object EcVideoAnchorClaimIncentiveApiHolder {
    @JvmField
    val api: Lazy<EcVideoAnchorClaimIncentiveApi> = lazy {
        AnchorApiFactory.create(EcVideoAnchorClaimIncentiveApi::class.java)
    }
}
