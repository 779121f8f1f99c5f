/*
 * Shows the SKU panel's top header by forwarding each SkuHeaderTopEvent from the panel view model
 * into topPanelView.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.header

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelBaseWidget
import app.ui.SeaSkuHeaderTopView
import app.ui.SkuHeaderTopEvent
import online.lihon.tiktok.R

class SeaSkuHeaderTopWidget : SkuPanelBaseWidget() {

    var topPanelView: SeaSkuHeaderTopView? = null

    override fun bindEvents() {
        // Any event that arrives while topPanelView is null is ignored by this handler.
        viewModel.observeProperty({ event ->
            topPanelView?.bindView(event)
        }, SkuHeaderTopEvent)
    }

    override fun getLayoutId(): Int {
        return R.layout.ayn
    }
}
