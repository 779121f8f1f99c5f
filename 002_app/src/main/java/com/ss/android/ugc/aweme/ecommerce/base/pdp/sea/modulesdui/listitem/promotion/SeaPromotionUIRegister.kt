/*
 * Registers five item binders with the SEA product detail list. Each binder pairs a holder factory
 * with a predicate on the item's runtime type, so the list chooses a holder by matching the item's
 * class. PromotionEntranceVo items go to SeaPdpPromotionEntranceInfoViewHolder and BundleCallback2
 * items go to SeaPdpPromotionForUSHolder.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.promotion

import X.AddressListParams
import X.BundleCallback2
import X.PromotionEntranceVo
import X.SeaPdpBodyAdapter

import android.view.ViewGroup

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.adapter.ISeaPdpListUIRegisterService

class SeaPromotionUIRegister : ISeaPdpListUIRegisterService {

    override fun register(adapter: SeaPdpBodyAdapter, service: AddressListParams) {
        // This factory ignores the parent view and builds its holder from the adapter instead.
        service.addBinder(
            { SeaPdpPromotionInfoViewHolder(adapter) },
            { item: Any? -> item is SeaPdpBindSection },
            null,
        )

        service.addBinder(
            { parent: ViewGroup -> SeaPdpEnhanceQuoteInfoViewHolder(parent) },
            { item: Any? -> item is SeaPdpEnhanceQuoteInfoVo },
            null,
        )

        service.addBinder(
            { parent: ViewGroup -> UskinPromotionEntranceViewHolder(parent) },
            { item: Any? -> item is UskinPromotionEntranceVo },
            null,
        )

        service.addBinder(
            { parent: ViewGroup -> SeaPdpPromotionEntranceInfoViewHolder(parent) },
            { item: Any? -> item is PromotionEntranceVo },
            null,
        )

        // The BundleCallback2 predicate matches the cast at the start of
        // SeaPdpPromotionForUSHolder.onBind.
        service.addBinder(
            { parent: ViewGroup -> SeaPdpPromotionForUSHolder(parent) },
            { item: Any? -> item is BundleCallback2 },
            null,
        )
    }
}
