/*
 * Registers the shipping item: any list item that is a State is shown by a
 * SeaPdpShippingViewHolder. That holder is built with the adapter's viewController and the parent
 * view, and other items are not matched here.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.logisticis

import android.view.ViewGroup
import app.ui.AddressListParams
import app.ui.SeaPdpBodyAdapter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.adapter.ISeaPdpListUIRegisterService

class SeaShippingUIRegister : ISeaPdpListUIRegisterService {
    override fun registerItems(adapter: SeaPdpBodyAdapter, params: AddressListParams) {
        params.register(
            { it: Any? ->
                it as? State
            },
            { parent: ViewGroup ->
                SeaPdpShippingViewHolder(adapter.viewController, parent)
            },
            null
        )
    }
}
