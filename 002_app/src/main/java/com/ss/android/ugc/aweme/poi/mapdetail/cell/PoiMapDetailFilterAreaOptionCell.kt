/*
 * Renders one option row under a filter area, showing the label's display text and an icon only
 * while the option is selected. It gets the view model with the activity as state owner, the same
 * way the area cell does. A tap sends the adapter position through the same onFilterOptionClick
 * call.
 */
package com.ss.android.ugc.aweme.poi.mapdetail.cell

import common.FilterOptionItem
import common.InflaterProxy
import common.bindListener
import common.hide
import common.show

import android.view.ViewGroup

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailAreaFilterVM

import online.lihon.tiktok.R

class PoiMapDetailFilterAreaOptionCell : PowerCell<FilterOptionItem>() {
    private val filterVM by assemViewModel(
        PoiMapDetailAreaFilterVM::class,
        assemStateOwner = { requireActivity() }
    )
    var titleView: TuxTextView? = null
    var iconView: TuxIconView? = null

    override fun onBindItemView(item: FilterOptionItem) {
        titleView?.text = item.label.displayText
        // Both branches set visibility, so a reused view never keeps the icon state of a
        // previously bound item.
        if (item.selected) {
            iconView?.show()
        } else {
            iconView?.hide()
        }
    }

    override fun onCreateItemView(parent: ViewGroup) =
        InflaterProxy.inflate(InflaterProxy.from(parent.context), R.layout.ea2, parent, false)

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        titleView = itemView.findViewById<TuxTextView>(R.id.icx)
        iconView = itemView.findViewById<TuxIconView>(R.id.id0)
        // The arguments match the area cell's call exactly, with the adapter position as the only
        // per-row value.
        itemView.bindListener {
            filterVM.onFilterOptionClick(ownerScope.ensureScopeViewModel(), adapterPosition, null)
        }
    }
}
