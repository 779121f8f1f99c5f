/*
 * Adds the product page's header-area item types to the adapter's registration params. Each
 * register call pairs a mapper, which wraps a PdpPartialModule with data read from the adapter and
 * returns null for any other item, with a factory for the matching view holder.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.header

import android.view.ViewGroup
import app.ui.AddressListParams
import app.ui.SeaPdpBodyAdapter
import app.ui.SeaPdpSettings
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.adapter.ISeaPdpListUIRegisterService

class SeaHeaderImageUIRegister : ISeaPdpListUIRegisterService {

    override fun registerItems(adapter: SeaPdpBodyAdapter, params: AddressListParams) {
        // The image header is registered only while the auto-play model setting is off; the
        // bound-goods item below is registered either way.
        if (!SeaPdpSettings.isSeaPdpAutoPlayModelEnabled()) {
            params.register(
                { it: Any? ->
                    PdpRawData(
                        it as? PdpPartialModule ?: return@register null,
                        adapter.awemeRawpdpRawData,
                        adapter.pdp?.images
                    )
                },
                {
                    SeaHeaderOptmizeV2ImageViewHolder.create(adapter.viewController, adapter, it)
                },
                null
            )
        }

        // The bound goods come from adapter.pdp, so they are null when the adapter holds no pdp
        // yet.
        params.register(
            { it: Any? ->
                CdpPdpBoundGoods(
                    it as? PdpPartialModule ?: return@register null,
                    adapter.pdp?.boundGoods
                )
            },
            { context: ViewGroup? ->
                SeaCdpPdpViewHolder.create(
                    adapter.viewController,
                    context
                )
            },
            null
        )
    }
}
