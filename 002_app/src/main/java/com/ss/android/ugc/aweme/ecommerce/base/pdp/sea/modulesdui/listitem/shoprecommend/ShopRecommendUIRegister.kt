/*
 * Registers SeaPdpShopRecommendVH with the PDP list binder for every SeaShopRecommendVO item, and
 * builds each holder with the list context's fragment.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shoprecommend

import android.view.ViewGroup

import app.ListContext
import app.ListItemBinder

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.adapter.ISeaPdpListUIRegisterService

class ShopRecommendUIRegister : ISeaPdpListUIRegisterService {
    override fun register(lifecycleOwner: ListContext, registry: ListItemBinder) {
        registry.registerItem(
            { parent: ViewGroup -> SeaPdpShopRecommendVH(parent, lifecycleOwner.fragment) },
            { item: Any -> item is SeaShopRecommendVO },
            null
        )
    }
}
