/*
 * Shows one of two controls in a list cell, depending on whether the bound FoldItem is folded.
 * When folded, the l7h layout is shown, l7d is hidden and l7h gets a click listener with code 97.
 * Otherwise l7d is shown, l7h is hidden and l7d gets a listener with code 98. A DefaultChunk
 * reporter can be resolved either from a lazy container or from the cell's stub.
 */
package com.ss.android.ugc.aweme.inbox.search.view.cell

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.DefaultChunk
import app.ui.FeatureFlags
import app.ui.FoldItem
import app.ui.LazyFactory
import app.ui.ListItem2
import app.ui.ViewHelper3
import app.ui.ViewUtils
import app.ui.ViewVisibility
import listener.CellClickListener
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS524S0100000_21_I1
import online.lihon.tiktok.R

class InboxSearchDefaultPageFoldCell : PowerCell<ListItem2>() {
    var reporter: DefaultChunk? = null
    val diMode: Int = FeatureFlags.mode
    val diContainer =
        if (diMode < 0) LazyFactory.createLazy(AwS524S0100000_21_I1(this, 536)) else null

    /**
     * With a negative diMode the lazy container supplies the chunk. Otherwise stub is asked and
     * the result is cached in reporter; a null result is not cached, so the lookup repeats on the
     * next call.
     */
    fun obtainReporter(): DefaultChunk? {
        if (diMode < 0) {
            return diContainer!!.value as DefaultChunk?
        }
        var chunk = reporter
        if (chunk == null) {
            val host = stub
            chunk = host?.provide(DefaultChunk::class.java) as DefaultChunk?
            reporter = chunk
        }
        return chunk
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val itemView = ViewUtils.inflate(ViewUtils.getInflater(parent.context), R.layout.a_l, parent, false)

        return itemView
    }

    override fun onBindItemView(item: ListItem2) {
        // Binding any ListItem2 that is not a FoldItem throws ClassCastException here.
        val foldItem = item as FoldItem
        super.onBindItemView(foldItem)
        // Each branch sets both views, so a recycled cell never keeps the other state's view
        // visible.
        if (foldItem.folded) {
            ViewVisibility.setVisibility(0, itemView.findViewById<View>(R.id.l7h))
            ViewHelper3.gone(itemView.findViewById<View>(R.id.l7d))
            ViewUtils.bindLinearLayoutClick(itemView.findViewById<LinearLayout>(R.id.l7h),
                CellClickListener(this, 97))
            return
        }
        ViewVisibility.setVisibility(0, itemView.findViewById<View>(R.id.l7d))
        ViewHelper3.gone(itemView.findViewById<View>(R.id.l7h))
        ViewUtils.bindTextViewClick(itemView.findViewById<TuxTextView>(R.id.l7d),
            CellClickListener(this, 98))
    }

}
