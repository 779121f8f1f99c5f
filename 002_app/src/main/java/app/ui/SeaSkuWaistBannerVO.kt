/*
 * Wraps a waist banner as a list item whose state BannerMapper derives once, at construction.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.view.bannerlayout.SeaSkuPanelWaistBanner

data class SeaSkuWaistBannerVO(
    val waistBanner: SeaSkuPanelWaistBanner
) : BaseItem() {

    val bannerState: SeaSkuPanelWaistBannerState = BannerMapper.map(waistBanner)

    /**
     * Any two instances count as the same item, whatever banners they hold.
     */
    override fun areItemTheSame(other: ListItem2): Boolean =
        other is SeaSkuWaistBannerVO
}
