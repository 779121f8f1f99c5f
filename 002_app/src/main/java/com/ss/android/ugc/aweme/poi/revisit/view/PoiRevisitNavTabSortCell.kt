/*
 * Binds a LoadingState to a sort toggle cell in the revisit nav tab list. onCreateItemView
 * inflates the layout, and onItemViewCreated caches the background, title and icon views and wires
 * the click. onBindItemView then resets the colors and sets the label. A click reads the bound
 * item's secondaryId, binds it into the tab view model and reports a toolbar tab click to the page
 * view model.
 */
package com.ss.android.ugc.aweme.poi.revisit.view

import android.view.View
import android.view.ViewGroup
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.revisit.vm.PoiRevisitNavTabViewModel
import com.ss.android.ugc.aweme.poi.revisit.vm.PoiRevisitViewModel
import common.AttrUtils
import common.LayoutInflaterHelper
import common.LoadingState
import common.ViewUtils
import online.lihon.tiktok.R

class PoiRevisitNavTabSortCell: PowerCell<LoadingState>() {
    val pageVM by assemViewModel<PoiRevisitViewModel>()
    private val tabVM by assemViewModel<PoiRevisitNavTabViewModel>()
    var backgroundView: View? = null
    var titleView: TuxTextView? = null
    var iconView: TuxIconView? = null

    /**
     * Colors are reapplied on every bind, so a recycled cell looks the same as a fresh one. If the
     * context is null or the attribute color resolves to null, the text color and tint keep their
     * previous values.
     */
    fun updateColors() {
        backgroundView?.setBackgroundResource(R.drawable.czi)
        context?.let { ctx -> AttrUtils.fetchAttrColor(R.attr.a0n, ctx)?.let { titleView?.setTextColor(it) } }
        context?.let { ctx -> AttrUtils.fetchAttrColor(R.attr.a0n, ctx)?.let { iconView?.setTintColor(it) } }
    }

    override fun onBindItemView(item: LoadingState) {
        super.onBindItemView(item)
        try {
            // A missing context gives empty strings, so a shown title is blanked rather than left
            // with stale text.
            val enabledTabText =  context?.getString(R.string.g7e) ?: ""
            val disabledTabText =  context?.getString(R.string.g7b) ?: ""
            updateColors()
            if (item.showText) {
                titleView?.text = if (item.useAltText) enabledTabText else disabledTabText
            } else {
                titleView?.text = ""
            }
        } catch (e: Exception) {
            "something was wrong with onBindItemView, e.message=${e.message}"
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val context = parent.context
        return LayoutInflaterHelper.inflate(
            LayoutInflaterHelper.from(context),
            R.layout.eea,
            parent,
            false
        )
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        backgroundView = itemView.findViewById(R.id.pt6)
        titleView = itemView.findViewById(R.id.vph)
        iconView = itemView.findViewById(R.id.vpf)
        backgroundView?.let { view ->
            ViewUtils.setOnClick(view) {
                // With no bound item or a null secondaryId the click does nothing, so neither view
                // model is touched.
                val disabledTabId = getCurrentItem()?.secondaryId ?: return@setOnClick
                tabVM.bind(disabledTabId)
                pageVM.clickEnableListTab("toolbar")
            }
        }
    }
}
