/*
 * Binds a SkuPropTrailingButtonItem into an inflated row: its text goes through RichTextBinder2, a
 * tap anywhere on the row calls the item's onClick, and onShow is called on every bind.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.powercell

import ui.ViewUtils
import ui.LazyFactory
import app.ui.ListItem2
import app.ui.PdpResourcePreloader
import ui.RichTextBinder2
import ui.SkuPropTrailingButtonItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.ies.powerlist.PowerCell
import online.lihon.tiktok.R

class SkuPropTrailingButtonCell : PowerCell() {
    private val textView by LazyFactory.create { itemView.findViewById<TextView>(R.id.dr8) }

    override fun onCreateItemView(parent: ViewGroup): View {
        return PdpResourcePreloader.inflate(parent.context, R.layout.b0b, parent, false)
    }

    override fun onBindItemView(item: ListItem2, payloads: MutableList<Any?>) {
        // The cast throws ClassCastException if the list hands this cell any other item type.
        item as SkuPropTrailingButtonItem
        RichTextBinder2.bind(textView, item.info.text, "sku_prop_trailing_button", null)
        ViewUtils.setClickListener({
            item.onClick?.invoke()
        }, itemView)
        item.onShow?.invoke()
    }
}
