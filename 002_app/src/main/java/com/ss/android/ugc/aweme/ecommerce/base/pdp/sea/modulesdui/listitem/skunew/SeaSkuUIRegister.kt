/*
 * Registers the SKU and SKC row holders with the product-page list by pairing a type test on each
 * item with a holder constructor. SkuListModel items get SeaPdpSkuVH and SkcItemModel items get
 * SeaPdpSkcVH, which matches the casts those holders make in onBind.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.skunew

import app.ui.AddressListParams
import app.ui.ListContext
import app.ui.SkcItemModel
import app.ui.SkuListModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.adapter.ISeaPdpListUIRegisterService
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.skc.SeaPdpSkcVH

class SeaSkuUIRegister : ISeaPdpListUIRegisterService {
    override fun registerListItems(lc: ListContext, lincc: AddressListParams) {
        lincc.register(
            { item: Any? -> item is SkuListModel },
            ::SeaPdpSkuVH,
            null
        )
        lincc.register(
            { item: Any? -> item is SkcItemModel },
            ::SeaPdpSkcVH,
            null
        )
    }
}
