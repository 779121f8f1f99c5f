/*
 * Shows a category heading in the panel's filter list by setting the CategoryName label as its
 * text. When the view is created it casts its layout params to FlexboxLayoutManager.LayoutParams,
 * calls LIZ() on them and assigns them back. The cast only holds in a list laid out by
 * FlexboxLayoutManager, which is how the panel fragment sets up its list.
 */
package com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.ui

import app.ui.CategoryName
import app.ui.CellBindingDelegate
import app.ui.ListItem
import app.ui.SearchProsConsDropdownPanelTagPowerCellBinding

import com.bytedance.ies.powerlist.PowerCell
import com.google.android.flexbox.FlexboxLayoutManager

import online.lihon.tiktok.R

class SearchProsConsDropdownPanelTagPowerCell : PowerCell() {

    private val binding by CellBindingDelegate {
        SearchProsConsDropdownPanelTagPowerCellBinding.bind(itemView)
    }

    override val layoutId: Int
        get() = R.layout.f98

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        with(itemView) {
            layoutParams = (layoutParams as FlexboxLayoutManager.LayoutParams).apply {
                LIZ()
            }
        }
    }

    override fun onBindItemView(item: ListItem) {
        // Binding throws ClassCastException if the list hands this cell any item other than a
        // CategoryName.
        val categoryName = item as CategoryName
        with(binding) {
            nameView.text = categoryName.label
        }
    }
}
