/*
 * Renders one filter-area row whose title and colours depend on two things: whether this area item
 * is itself selected, and whether any option stored under its title in the view model's filter map
 * is selected. The view model is obtained with the activity as state owner, so every cell bound to
 * that activity reads the same filter state. onItemViewCreated looks up the views once and
 * attaches the click handler, and onBindItemView restyles those views for each item. A tap sends
 * the cell's adapter position to the view model's option-click handler.
 */
package com.ss.android.ugc.aweme.poi.mapdetail.cell

import common.AttrResolver
import common.FilterAreaItem
import common.InflaterProxy
import common.bindListener

import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailAreaFilterVM

import online.lihon.tiktok.R

class PoiMapDetailAreaFilterAreaCell : PowerCell<FilterAreaItem>() {
    private val filterVM by assemViewModel(
        PoiMapDetailAreaFilterVM::class,
        assemStateOwner = { requireActivity() }
    )
    var containerLayout: LinearLayout? = null
    var titleView: TuxTextView? = null

    override fun onBindItemView(item: FilterAreaItem) {
        titleView?.text = item.title
        // A null map, or no entry for this title, makes hasSelected false.
        val filterMap = filterVM.getState_2().filterMap
        // The area is highlighted when any of its options is selected
        val hasSelected = filterMap?.get(item.title)?.any {
            it.selected
        } == true
        // Background follows item.selected (attribute a0b when selected, transparent otherwise),
        // and text colour follows hasSelected (a2k when true, a2a otherwise). For example, an
        // unselected area with one selected option gets a transparent background and a2k text.
        if (hasSelected) {
            // Without a context the method returns before any colour is applied, leaving the title
            // as the only update.
            val context = context ?: return
            if (item.selected) {
                // If the attribute resolves to null, the background keeps whatever colour it had.
                AttrResolver.resolveColor(R.attr.a0b, context)?.let {
                    containerLayout?.setBackgroundColor(it)
                }
            } else {
                containerLayout?.setBackgroundColor(Color.TRANSPARENT)
            }
            AttrResolver.resolveColor(R.attr.a2k, context)?.let {
                titleView?.setTextColor(it)
            }
        } else {
            if (item.selected) {
                val context = context ?: return
                AttrResolver.resolveColor(R.attr.a0b, context)?.let {
                    containerLayout?.setBackgroundColor(it)
                }
                AttrResolver.resolveColor(R.attr.a2a, context)?.let {
                    titleView?.setTextColor(it)
                }
            } else {
                val context = context ?: return
                containerLayout?.setBackgroundColor(Color.TRANSPARENT)
                AttrResolver.resolveColor(R.attr.a2a, context)?.let {
                    titleView?.setTextColor(it)
                }
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup) =
        InflaterProxy.inflate(InflaterProxy.from(parent.context), R.layout.ea1, parent, false)

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // Both fields stay null until this runs, which is why binding uses safe calls.
        containerLayout = itemView.findViewById<LinearLayout>(R.id.ida)
        titleView = itemView.findViewById<TuxTextView>(R.id.za1)
        // The click reports the position at tap time, not the position at bind time.
        itemView.bindListener {
            filterVM.onFilterOptionClick(ownerScope.ensureScopeViewModel(), adapterPosition, null)
        }
    }
}
