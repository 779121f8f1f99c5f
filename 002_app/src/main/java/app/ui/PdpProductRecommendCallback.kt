/*
 * Listens for a recommended-product item, but only onShow does any work. It binds the view
 * holder's item view with the product and the shown product ID. Every other event is ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.productrecommend.PdpProductRecommendVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.productrecommend.ProductRecommendVO
import kotlin.jvm.internal.AwS112S1100000_16_I1

class PdpProductRecommendCallback(
    private val viewHolder: PdpProductRecommendVH,
    private val productVO: ProductRecommendVO
) : PdpRecommendListener {
    override fun onAppear() {
    }

    override fun onDisappear() {
    }

    override fun onShow(productId: String) {
        ViewBinder6.bind(viewHolder.itemView, BindOptions(), AwS112S1100000_16_I1(productVO, productId, 73))
    }

    override fun onHide(productId: String) {
    }

    override fun onButtonClick(action: String) {
    }
}
