/*
 * Shows an empty gap whose height comes from each SpacerItem's heightDp, converted to pixels on
 * every bind.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.cell

import X.DisplayUtils3
import X.SpacerItem
import X.ViewUtils3

import android.view.View
import android.view.ViewGroup

import com.bytedance.ies.powerlist.PowerCell

import online.lihon.tiktok.R

class SpacerCell : PowerCell<SpacerItem>() {

    override fun onCreateItemView(parent: ViewGroup): View {
        return inflateItemView(parent, R.layout.h24)
    }

    override fun onBindItemView(item: SpacerItem) {
        super.onBindItemView(item)
        // The height is set on the inner view with this id, not on itemView itself.
        val view = itemView.findViewById<View>(R.id.qdo)
        ViewUtils3.setHeight(DisplayUtils3.dpToPx(item.heightDp), view)
    }
}
