/*
 * Registers two shop profile holders with the PDP list binder. Each is picked by a type check on
 * the list item and gets the list context's fragment.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shop

import android.view.ViewGroup

import app.ListContext
import app.ListItemBinder

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.adapter.ISeaPdpListUIRegisterService

class SeaShopProfileUIRegister : ISeaPdpListUIRegisterService {
    override fun register(
        lifecycleOwner: ListContext,
        registry: ListItemBinder
    ) {
        // The predicate matches only SeaOfficialShopProfileVO instances, and SeaShopProfileVO
        // items are left to the next registration.
        registry.registerItem(
            { parent: ViewGroup -> SeaOfficialShopProfileVH(parent, lifecycleOwner.fragment) },
            { item: Any -> item is SeaOfficialShopProfileVO },
            null
        )
        registry.registerItem(
            { parent: ViewGroup -> SeaShopProfileVH(parent, lifecycleOwner.fragment) },
            { item: Any -> item is SeaShopProfileVO },
            null
        )
    }

}
