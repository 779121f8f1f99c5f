/*
 * Binds a creator title item to a fixed row layout. The cell adds no binding logic of its own and
 * only adjusts accessibility once its item view exists.
 */
package com.ss.android.ugc.aweme.notification.v2.cell

import com.bytedance.ies.powerlist.PowerCell
import common.AccessibilityUtils
import app.ui.CreatorSplitTitleItem
import online.lihon.tiktok.R

class CreatorSplitTitleCell : PowerCell<CreatorSplitTitleItem>() {
    override val layoutId: Int
        get() = R.layout.aas

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // Marks the title row as an accessibility heading
        AccessibilityUtils.setupAccessibility(itemView) { it.isHeading = true }
    }
}
