/*
 * Handles a click on the affiliate add-product button. It branches on the CTA button's
 * clickAction: 2 launches a product-id resolve job with a fetch action and a success callback, 1
 * runs the add flow directly, 3 routes to the button's link URL with two extra parameters, and 4
 * opens an affiliate link. After any branch, or none, it logs an affiliate_button_click event,
 * reports the click to a tracker and logs a button click. All product data is read from the
 * assem's viewModel and the response.
 */
package app.ui

import android.view.View
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.EcProductAddButtonAssem
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.model.FypCtaButton
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.model.GetFypAffiliateInfoResponse

class AffiliateAddButtonClickListener(
    private val button: FypCtaButton?,
    private val response: GetFypAffiliateInfoResponse,
    private val productAddButton: EcProductAddButtonAssem
) : ClickListener(700) {
    
    override fun onClick(v: View?) {
        // A null view skips everything, including the logging after the when block.
        if (v != null) {
            val buttonView = v as ButtonView
            val productData = productAddButton.viewModel
            // The first entry of productIds, or null when the list itself is null.
            val productId = productData.productIds?.let { ListUtils.first(it) }
            val creatorId = productData.productKey
            val productContentId = productData.contentId
            val productSource = productData.sourceName
            val customButtonInfo = response.fypSubButton
            // Falls back to 1 when either metaInfo or its buttonType is null.
            val buttonText = response.metaInfo?.buttonType ?: 1
            
            // A null button or an unlisted clickAction matches no branch, but the logging below
            // still runs.
            when (button?.clickAction) {
                2 -> {
                    // The same first id as a string, used both to decide on an immediate fetch and
                    // as input to the resolve job.
                    val firstProductId = productData.productIds?.let { 
                        ListUtils.first(it)?.toString()
                    }
                    
                    val fetchAction = ProductFetchAction(buttonView, productData, productId, creatorId, 6)
                    
                    // Handed to the resolve job rather than called here; it tracks the click, runs
                    // the add flow with callback tag 2 and reports a product event.
                    val onSuccess = { result: Any? ->
                        ClickReporter.track(buttonView, TrackAction(productContentId, 10))
                        AffiliateButtonHelper.handleClickAction(
                            buttonText, buttonView, button, customButtonInfo, productData, productContentId,
                            AddCallback(buttonView, productData, productId, productSource, 2)
                        )
                        AnalyticsParams.reportProductEvent(true, creatorId, productId, productData.trackingParams)
                    }
                    
                    // Without a known product id the fetch runs right away
                    if (firstProductId.isNullOrEmpty()) {
                        fetchAction.invoke()
                    }
                    
                    // Launched on a main-dispatcher scope in every case, even when the fetch above
                    // has already been invoked.
                    CoroutineLauncher.launch(
                        CoroutineScopeFactory.create(CoroutineDispatchers.main),
                        block = ProductIdResolveJob(firstProductId, null, fetchAction, onSuccess)
                    )
                }
                // Same add flow as branch 2 but with callback tag 3, with no fetch and no tracking
                // action.
                1 -> {
                    AffiliateButtonHelper.handleClickAction(
                        buttonText, buttonView, button, customButtonInfo, productData, productContentId,
                        AddCallback(buttonView, productData, productId, productSource, 3)
                    )
                }
                3 -> {
                    ClickReporter.track(buttonView, TrackAction(productContentId, 11))
                    val context = buttonView.context
                    val linkUrl = button?.linkUrl
                    // A null or empty link skips navigation, though the tracking call above has
                    // already run.
                    if (!linkUrl.isNullOrEmpty()) {
                        // The built link is wrapped twice: first with the pair
                        // fyp_add_product_button/channel, then with the content id (an empty
                        // string when null)/source_content_id.
                        SmartRouter.buildRoute(
                            context, 
                            UrlUtils.appendParam(
                                UrlUtils.appendParam(
                                    UrlUtils.buildLinkUrl(productId, linkUrl, productContentId),
                                    "fyp_add_product_button", "channel"
                                ),
                                productContentId ?: "", "source_content_id"
                            )
                        ).open()
                    }
                }
                4 -> {
                    ClickReporter.track(buttonView, TrackAction(productContentId, 12))
                    // The link is passed as is, possibly null, with no emptiness check as in
                    // branch 3.
                    AffiliateButtonHelper.openAffiliateLink(buttonView.context, productId, button?.linkUrl, productSource, productData.trackingParams)
                }
            }
            
            val trackingInfo = productAddButton.viewModel.trackingParams
            val analyticsParams = mutableMapOf<String, Any>()
            analyticsParams.putAll(trackingInfo)
            // Common params are added last, so on a duplicate key their value replaces the
            // tracking value.
            analyticsParams.putAll(AnalyticsParams.commonParams)
            AdsEventLogger.logEvent("affiliate_button_click", analyticsParams)
            
            // A negative index uses the shared tracker, otherwise one is created once and cached
            val productTracker = if (productAddButton.trackerIndex < 0) {
                productAddButton.sharedTracker
            } else {
                productAddButton.tracker ?: AffiliateButtonHelper.createTracker().also { productAddButton.tracker = it }
            }
            val id = StringUtils.parseInt(productAddButton.viewModel.contentId)
            val traceId = productAddButton.viewModel.pageId
            productTracker.reportClick(id, traceId)
            
            val contentId = productAddButton.viewModel.contentId
            // Lowercased before logging, so the channel sent is "button_click".
            val channel = "BUTTON_CLICK"
            AnalyticsParams.logButtonClick(channel.lowercase(), contentId)
        }
    }
}
