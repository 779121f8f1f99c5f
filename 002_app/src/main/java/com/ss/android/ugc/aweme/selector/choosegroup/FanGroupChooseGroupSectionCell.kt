/*
 * Shows a section header whose inflated root view is itself the title text view. A flag value read
 * when the cell is built chooses how that view is held: through a lazy value, or through a field
 * filled on first use. Binding only copies the section title into it.
 */
package com.ss.android.ugc.aweme.selector.choosegroup

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import common.FanGroupChooseGroupSectionItem
import app.ui.FeatureFlags52
import common.LazyFactory
import common.LazyValue
import app.ui.ListItem2
import online.lihon.tiktok.R

class FanGroupChooseGroupSectionCell : PowerCell() {

    /**
     * Read once per cell instance, so a flag change affects only cells created afterwards.
     */
    @JvmField
    val titleMode: Int = FeatureFlags52.flagValue
    @JvmField
    var titleView: TuxTextView? = null
    @JvmField
    val lazyTitleView: LazyValue<TextView>? =
        if (titleMode < 0) LazyFactory.createLazy { itemView as TuxTextView } else null
    /**
     * A negative mode goes through the lazy holder. Any other value casts itemView once and caches
     * it in titleView. Both paths throw if the layout root is not a TuxTextView.
     */
    private val titleHolder: TextView
        get() = when {
            titleMode < 0 -> lazyTitleView!!.value
            else -> titleView ?: (itemView as TuxTextView).also { titleView = it }
        }

    public override fun onCreateItemView(parent: ViewGroup): View =
        inflateItemView(parent, R.layout.dhl)

    public override fun onBindItemView(item: ListItem2) {
        val sectionItem = item as FanGroupChooseGroupSectionItem
        super.onBindItemView(sectionItem)
        // Runs after super.onBindItemView, so the title is the last thing set.
        titleHolder.setText(sectionItem.title)
    }
}
