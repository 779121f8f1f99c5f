/*
 * Shows a section title whose text comes from one of two string resources, picked by the bound
 * TitleItem's showPriority flag. The TextView is reached through the lazy titleView, so it is
 * looked up only when a bind first reads it.
 */
package com.ss.android.ugc.aweme.notification.v2.cell

import android.widget.TextView
import app.ui.LazyFactory
import app.ui.ListItem
import app.ui.TitleItem
import com.bytedance.ies.powerlist.PowerCell
import kotlin.jvm.internal.AwS518S0100000_15_I1
import online.lihon.tiktok.R

class NoticePriorityTitleCell : PowerCell() {
    /**
     * Lazy holder; the view is produced on the first read of value and reused after that.
     */
    @JvmField
    val titleView = LazyFactory.lazyLoad(AwS518S0100000_15_I1(this, 867))

    override fun getLayoutId(): Int {
        return R.layout.ab6
    }

    override fun onBindItemView(item: ListItem) {
        // The cast throws ClassCastException if any other ListItem type is bound here. It also
        // smart-casts item, so showPriority can be read below.
        super.onBindItemView(item as TitleItem)
        when (item.showPriority) {
            true -> (titleView.value as TextView).setText(2131824832)

            false -> (titleView.value as TextView).setText(2131824833)
        }
    }
}
