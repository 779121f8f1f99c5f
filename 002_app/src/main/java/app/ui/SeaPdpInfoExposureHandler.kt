/*
 * Answers exposure callbacks from the SEA product-detail info row by sending events through the
 * view model's pager and its lane context. Each send is skipped when the pager or lane context is
 * null. The product id is supplied as a lambda that reads the pager's page context.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.lockup.SeaPdpInfoViewHolder

class SeaPdpInfoExposureHandler(val viewHolder: SeaPdpInfoViewHolder) :
    SeaPdpInfoCallback {

    override fun onTitleExposure() {
        viewHolder.getViewModel().viewPager?.let { pdp ->
            pdp.laneContext?.let { context ->
                BannerExposureReporter().navigate(context) {
                    pdp.getPageContext().ec_pdp_productId
                }
            }
        }
    }

    /**
     * Sends one logo exposure event, then one campaign event per promotion logo. avatarView is
     * cast to PromotionLogoListState, and a null logos list sends no per-logo events.
     */
    override fun onLogoExposure() {
        viewHolder.getViewModel().viewPager?.let { pdp ->
            pdp.laneContext?.let { context ->
                AnimationConfig6().reportClick(context) {
                    pdp.getPageContext().ec_pdp_productId
                }
            }
        }
        (viewHolder.avatarView as PromotionLogoListState).logos?.forEachIndexed { index, logo ->
            val reportParams =
                viewHolder.getViewModel().trackingParams.toParams("c7829.d73429_i${index}")
            // reportParams above uses the zero-based index, so the third logo gets
            // c7829.d73429_i2. Each logo's fields are copied into locals before the lane context
            // lookup.
            viewHolder.getViewModel().viewPager?.let { pdpViewPager ->
                val promotionId = logo.promotionId
                val promotionLogoType = logo.promotionLogoType
                val daInfo = logo.daInfo
                pdpViewPager.laneContext?.let { context ->
                    CampaignNavigator().navigate(context) { params ->
                        params.logoPromotionId = promotionId
                        params.promotionLogoType = promotionLogoType
                        params.reportParams = reportParams
                        params.daInfo = daInfo
                    }
                }
            }
        }
    }
}
