/*
 * Sends an e-commerce search request to the pluggable search service, and falls back to the
 * caller's onNotSupport callback when search can't be done.
 */
package com.ss.android.ugc.aweme.im.saas.host.impl.feature.ecommerce

import app.EcomConfig
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.saas.host.api.feature.ecommerce.EcommerceFeature
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService

class EcommerceFeatureImpl : EcommerceFeature {

    override fun searchEcommerce(
        requestId: String,
        keyword: String,
        tabKey: String,
        onNotSupport: () -> Unit,
        enableSearch: Boolean
    ) {
        // onNotSupport runs and the method returns when EcomConfig is disabled or the search
        // service is missing. Otherwise the same callback is passed on to the service with the
        // other arguments.
        if (!EcomConfig.enabled) {
            onNotSupport()
            return
        }
        val EcomSearchService = pluggableSpi(IEcomSearchService::class.java)
        if (EcomSearchService == null) {
            onNotSupport()
            return
        }
        EcomSearchService.search(requestId, keyword, tabKey, onNotSupport, enableSearch)
    }
}
