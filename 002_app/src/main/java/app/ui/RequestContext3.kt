/*
 * Pairs a preload request with its optional biz type, which execute passes to the API.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpRecommendPreloadRequest

data class RequestContext3(
    val request: PdpRecommendPreloadRequest,
    val bizType: String?,
) {
    override fun toString(): String = "RequestContext(request=$request, bizType=$bizType)"
}
