/*
 * Decides whether the product info panel appears for a feed item by matching the commerce tag
 * against the item's tags, then loads the commerce product assembly into the host fragment.
 */
package app.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.ad.panel.TitlePanelCommerceProductAssem

/**
 * 商品信息面板 Handler
 *
 * 条件：商品标签非空，且 aweme 的标签中包含该标签。
 */
class ProductInfoPanelHandler : TaggedPanelHandler {

    override val tag = PanelTag.PRODUCT_INFO

    override fun shouldShow(context: PanelContext): Boolean {
        val aweme = context.commonParam.aweme
        val productTag = TitlePanelCommerceProductAssem.productInfoTag
        // Returning here skips tag extraction, so a blank tag always hides the panel.
        if (productTag.isBlank()) return false
        return AwemeTagsExtractor.extract(aweme).contains(productTag)
    }

    override fun attachPanel(panelHost: PanelHost, container: ViewGroup) {
        // A container that is not a FrameLayout makes this cast throw.
        val host = container as FrameLayout
        val fragment = panelHost.fragment
        AssemLoader.load(fragment) {
            add(TitlePanelCommerceProductAssem(host)).viaVM()
        }
    }
}
