/*
 * Renders a section title row in the power list: onCreateItemView inflates the header layout, and
 * onBindItemView writes one of two title strings into the item view, chosen by the item's
 * featureEnabledCache.
 */
package com.ss.android.ugc.profile.business.ci.viewer.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.LazyInitMode
import app.ui.SectionHeader
import app.ui.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class SectionHeaderCell : PowerCell<SectionHeader>() {
    var titleView: TuxTextView? = null
    val lazyMode: Int = LazyInitMode.value
    /**
     * The item view is cast rather than searched, so the layout root must itself be a TuxTextView,
     * or the cast throws.
     */
    val titleViewLazy: Lazy<TuxTextView>? = if (lazyMode < 0) lazy { itemView as TuxTextView } else null

    override fun onBindItemView(item: SectionHeader) {
        super.onBindItemView(item)
        // Only the value 2 selects the first string; any other value, including 0, selects the
        // second.
        val titleResId = if (item.featureEnabledCache == 2) 2131860794 else 2131860793
        val title: TextView
        if (lazyMode < 0) {
            title = titleViewLazy!!.value
        } else {
            var cached = titleView
            if (cached == null) {
                cached = itemView as TuxTextView
                titleView = cached
            }
            title = cached
        }
        title.setText(titleResId)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.layoutInflaterOf(parent.context), R.layout.eq6, parent, false)
    }
}
