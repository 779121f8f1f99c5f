/*
 * Registers the four product-info item types on the page. Each mapper keeps an item only when it
 * is of the expected state type, and pairs it with a factory that builds the matching view holder
 * from the parent ViewGroup.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.lockup

import android.view.ViewGroup
import app.ui.AddressListParams
import app.ui.PromotionLogoListState
import app.ui.SeaPdpBodyAdapter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.adapter.ISeaPdpListUIRegisterService

class SeaProductInfoUIRegister : ISeaPdpListUIRegisterService {
    override fun registerItems(adapter: SeaPdpBodyAdapter, params: AddressListParams) {
        // Only this holder needs the adapter's fragment, since it reads the fragment-scoped
        // SeaPdpViewModel.
        params.register(
            { it: Any? ->
                it as? PromotionLogoListState
            },
            { parent: ViewGroup ->
                SeaPdpInfoViewHolder(
                    parent,
                    adapter.fragment
                )
            },
            null
        )

        params.register(
            { it: Any? ->
                it as? DisabledViewProvider
            },
            { parent: ViewGroup ->
                PDPSeaWalletViewHolder(
                    parent
                )
            },
            null
        )

        params.register(
            { it: Any? ->
                it as? GuidCardGIF
            },
            { parent: ViewGroup ->
                PDPSeaAfterSaleViewHolder(parent)
            },
            null
        )

        // PdpBNPLListState items get the instalment payment holder.
        params.register(
            { it: Any? ->
                it as? PdpBNPLListState
            },
            { parent: ViewGroup ->
                PdbSeaInfoPaymentInstallMentViewHolder(
                    parent
                )
            },
            null
        )
    }
}
