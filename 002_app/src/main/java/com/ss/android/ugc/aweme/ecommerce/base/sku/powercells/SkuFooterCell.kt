/*
 * Supplies a list cell for a footer row: its view comes from ToastHelper4.inflate with layout
 * R.layout.b06, and each bind passes the item's content and that view to ViewHider.bindTo.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.powercells

import android.view.ViewGroup
import app.ui.ListItem2
import app.ui.SkuFooterItem
import app.ui.ToastHelper4
import app.ui.ViewHider
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm.SkuPanelAssemVM
import online.lihon.tiktok.R

class SkuFooterCell : PowerCell() {

    private val viewModel: SkuPanelAssemVM by assemViewModel()

    override fun onCreateItemView(parent: ViewGroup) = ToastHelper4.inflate(
        parent.context,
        R.layout.b06,
        parent,
    )

    override fun onBindItemView(item: ListItem2, payloads: List<Any>) {
        // Any item other than SkuFooterItem makes this cast throw ClassCastException.
        val item = item as SkuFooterItem
        ViewHider.bindTo(item.content, itemView)
    }
}
