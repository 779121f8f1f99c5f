/*
 * Turns one page item into child grid items and submits them to a nested list of
 * PlusPanelGridCell. Session info, layout height and the awaitLayout hook go to every child, while
 * guidance and badge are narrowed to a single button each.
 */
package com.ss.android.ugc.aweme.im.pluspanel.impl.ui.grid

import app.ui.PlusPanelGridPageItem
import app.ui.PlusPanelItem
import app.ui.PowerListView
import app.ui.ViewDividerDecoration

import androidx.recyclerview.widget.GridLayoutManager

import com.bytedance.ies.powerlist.PowerCell

import online.lihon.tiktok.R

/**
 * Renders the items of one plus panel page in a four-column grid.
 */
class PlusPanelGridPageCell : PowerCell<PlusPanelGridPageItem>() {

    var recyclerView: PowerListView? = null

    override fun getLayoutId(): Int = R.layout.cvb

    /**
     * Returns early if the nested list was not found in onItemViewCreated. Example: rowIndex 1 and
     * position 2 give globalPosition 2 + 8 + 1 = 11, and rowIndex is passed on as 2, so both are
     * 1-based.
     */
    override fun onBindItemView(item: PlusPanelGridPageItem) {
        val list = recyclerView?.getState() ?: return
        // guidanceState reaches only the item whose buttonId equals anchorButtonId, and badgeType
        // only the item at targetButtonPosition.
        list.submitList(item.itemStates.mapIndexed { position, itemState ->
            PlusPanelItem(
                itemState = itemState,
                sessionInfo = item.sessionInfo,
                globalPosition = position + item.rowIndex * 8 + 1,
                rowIndex = item.rowIndex + 1,
                guidanceState = item.guidanceState
                    ?.takeIf { it.anchorButtonId != null && it.anchorButtonId == itemState.buttonId },
                badgeType = item.targetButtonPosition
                    ?.takeIf { position == it }
                    ?.let { item.guidanceHighlightType },
                showLayoutHeight = item.layoutHeight,
                awaitLayout = item.awaitLayout
            )
        }, null)
    }

    override fun onItemViewCreated() {
        // Configured once here; onBindItemView submits nothing if this lookup fails.
        recyclerView = itemView.findViewById<PowerListView>(R.id.kxd)?.also {
            it.layoutManager = GridLayoutManager(itemView.context, 4)
            it.registerCells(PlusPanelGridCell::class.java)
            it.addItemDecoration(ViewDividerDecoration(itemView.resources))
        }
    }
}
