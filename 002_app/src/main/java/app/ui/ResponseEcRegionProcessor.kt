/*
 * Passes the response's items, possibly null, to the e-commerce live service when that plug-in is
 * present. Any Throwable from the lookup or the binding is swallowed, so the rest of response
 * processing goes on.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.audience.common.service.IEcommerceLiveService
import com.ss.android.ugc.aweme.feed.model.FeedItemList
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class ResponseEcRegionProcessor : ResponseProcessor<FeedItemList> {

    override val tag: String? = "ResponseECRegionProcessor"

    override val type: Int = 1

    override fun process(hq: ResponseContext<FeedItemList>) {
        try {
            val ecommerceLiveService = pluggableSpi(IEcommerceLiveService::class.java)
            if (ecommerceLiveService != null) {
                ecommerceLiveService.bindAwemeList(hq.data?.items)
            }
        } catch (ignored: Throwable) {
        }
    }

}
