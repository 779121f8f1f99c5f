/*
 * Power cell for a shop row in the half-screen order-submit flow. When bound, it treats the item
 * as a nullable BillGroup and subscribes to the shared order-submit view model with an empty
 * handler. cellState is lateinit, so reading it before it is set throws
 * UninitializedPropertyAccessException.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.gift

import app.ui.BillGroup
import app.ui.ListItem2
import app.ui.SkuGiftAdapter
import app.ui.SubscribeHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.subpage.USHalfProductWithGiftFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import online.lihon.tiktok.R

class USHalfShopCell : ECPowerCell() {
    lateinit var cellState: SkuGiftAdapter

    val viewModel: OrderSubmitAssemViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.b23

    override fun onCreate() {
        super.onCreate()
        if (fragment is USHalfProductWithGiftFragment) {
            fragment
        }
    }

    override fun onBindItemView(item: ListItem2?) {
        // A non-null item of another ListItem2 type throws ClassCastException here, while null
        // passes.
        item as BillGroup?
        super.onBindItemView(item)

        SubscribeHelper.subscribe(viewModel) { }
    }
}
