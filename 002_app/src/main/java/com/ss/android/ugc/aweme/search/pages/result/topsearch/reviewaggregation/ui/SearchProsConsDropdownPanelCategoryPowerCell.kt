/*
 * Shows one selectable tag chip in the pros/cons dropdown panel and passes taps to the panel view
 * model. When the item view is created it gets a 10dp end margin, a touch alpha reset and a click
 * listener. That listener casts the bound item to TagItem and hands it to viewModel.onTagClicked,
 * so viewModel must be assigned before the first tap. Binding sets the selected state and the
 * title, then picks the trailing text from the tag's three-valued flag.
 */
package com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.ui

import app.ui.CellBindingDelegate
import app.ui.LazyModeConfig
import app.ui.ListItem
import app.ui.SearchProsConsTagPowerCellBinding
import app.ui.TagItem
import app.ui.TextBuilder
import app.ui.dpToPx
import app.ui.hide
import app.ui.requestResetAlphaOnTouch
import app.ui.show

import android.view.View
import android.view.ViewGroup

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.vm.SearchProsConsPanelAssemViewModel

import kotlin.math.roundToInt

import online.lihon.tiktok.R

class SearchProsConsDropdownPanelCategoryPowerCell : PowerCell() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException; both the
     * click listener and lazyViewModel read it.
     */
    lateinit var viewModel: SearchProsConsPanelAssemViewModel

    @JvmField
    val lazyMode: Int = LazyModeConfig.mode

    // Only created when the configured mode is negative
    @JvmField
    val lazyViewModel: Lazy<SearchProsConsPanelAssemViewModel>? = if (lazyMode < 0) lazy { viewModel } else null

    val binding by CellBindingDelegate {
        SearchProsConsTagPowerCellBinding.bind(itemView)
    }

    override val layoutId: Int
        get() = R.layout.f9b

    override fun onCreateItemView(parent: ViewGroup): View {
        return super.onCreateItemView(parent).apply {
            // If the inflated view's params are not MarginLayoutParams, the margin step is
            // skipped; reassigning the params makes the view apply the changed margin.
            val lp = layoutParams as? ViewGroup.MarginLayoutParams
            lp?.run {
                marginEnd = dpToPx(10).roundToInt()
                layoutParams = this
            }
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        with(itemView) {
            requestResetAlphaOnTouch(dpToPx(16))
            setOnClickListener {
                // The cell's item is read when the click happens, not when the listener is
                // attached, so the tap reports whatever the cell last bound.
                viewModel.onTagClicked(item as TagItem)
            }
        }
    }

    override fun onBindItemView(item: ListItem) {
        val tag = item as TagItem
        binding.tagContainer.isSelected = tag.isSelected
        binding.titleView.text = tag.title
        // true shows the tag's own text only when it is non-empty, false hides the trailing view,
        // and null shows the count; for example, null with count 12 shows " 12".
        when (tag.flag) {
            true -> {
                val customText = tag.text
                if (customText?.isNotEmpty() == true) {
                    binding.trailingTextView.show()
                    binding.trailingTextView.setTextColorRes(R.attr.a2d)
                    binding.trailingTextView.setTuxFont(61)
                    val trailingText = TextBuilder()
                    // The leading space separates the trailing text from the title.
                    trailingText.content.append(" ")
                    trailingText.content.append(tag.text)
                    binding.trailingTextView.text = trailingText.content
                } else {
                    binding.trailingTextView.hide()
                }
            }
            false -> binding.trailingTextView.hide()
            null -> {
                binding.trailingTextView.show()
                binding.trailingTextView.setTextColorRes(R.attr.a2a)
                binding.trailingTextView.setTuxFont(52)
                val trailingText = TextBuilder()
                trailingText.content.append(" ")
                trailingText.content.append(tag.count.toString())
                binding.trailingTextView.text = trailingText.content
            }
        }
    }
}
