/*
 * Handles taps on carousel products and binds product views. In image mode, a tap logs an image
 * click and opens the current page item as a general search outflow page. Otherwise, it logs a
 * product click and routes to the product's jump URL, tagged with a BTM source token. Binding
 * passes the view to the holder's product-action callback, if there is one.
 */
package app.ui

import android.view.View
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.Aweme

class CarouselProductClickHandler(
    val carouselHolder: StartTimeHolder,
    val aweme: Aweme
) : ProductClickListener {
    override fun onProductClick(position: Int) {
        if (carouselHolder.isImageMode()) {
            carouselHolder.logger.logAd(AdEventDefinitions.carouselImageClick.value) {
                put(position, "click_position")
                put(carouselHolder, "page_shown_time")
            }
            val pageView = carouselHolder.pageView
            val pageAweme = pageView.aweme
            if (pageAweme != null) {
                SearchAdMainServiceDelegate.service.openPage(pageView.context, pageAweme, "image", "general_search_outflow")
            }
            return
        }

        val holder = carouselHolder
        // A null products list or a null item at this position leaves openUrl and productUri null.
        val openUrl = holder.products?.let { prods ->
            ListUtils2.getItem(position, prods)?.jumpData?.openUrl
        }
        val productUri = holder.products?.let { prods ->
            ListUtils2.getItem(position, prods)?.uri
        }

        holder.logger.logAd(AdEventDefinitions.carouselProductClick.value) {
            put(position, "position")
            put(productUri.toString(), "open_url")
        }

        // The token id includes the tap position; for example, position 2 gives c55236.d36622_i2.
        val token = BtmSDK.createJumpSourceBtmToken(
            "c55236.d36622_i$position",
            PageFinder.via(holder.pageId),
            null
        )
        val newUrl = UriProtector.parse(openUrl).buildUpon().appendQueryParameter("source_btm_token", token).build()

        SmartRouter.buildRoute(holder.pageView.context, newUrl.toString()).open()
    }

    override fun bindView(view: View) {
        val actions = carouselHolder.productActions
        if (actions != null) {
            val callback = actions.callback
            // Nothing happens when the holder has no actions or no callback.
            callback?.invoke(aweme, "ads", view)
        }
    }
}
