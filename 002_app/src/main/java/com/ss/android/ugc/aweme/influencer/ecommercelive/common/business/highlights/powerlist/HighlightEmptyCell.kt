/*
 * Shows a fixed empty state with a 72 dp no-video icon, a title and a description. The bound item
 * is passed only to the base class. The status view is reached through a getter that either caches
 * it itself or uses a lazy, depending on a global mode read once per cell.
 */
package com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.powerlist

import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.IconDrawableBuilder
import app.ui.LazyConfig
import app.ui.ListItem
import app.ui.ResourceStrings
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.ViewRecycler
import com.bytedance.ies.powerlist.PowerCell
import online.lihon.tiktok.R

class HighlightEmptyCell : PowerCell() {

    private var cachedStatusView: StatusView? = null
    private val lazyMode = LazyConfig.mode
    /**
     * A negative mode uses a Kotlin lazy. Otherwise the getter casts itemView on first access and
     * keeps it in cachedStatusView.
     */
    private val statusViewLazy = if (lazyMode < 0) lazy { itemView as StatusView } else null

    // Either a real lazy or a plain cached field, depending on the global lazy mode
    private val view: StatusView
        get() = if (lazyMode < 0) {
            statusViewLazy!!.value
        } else {
            cachedStatusView ?: (itemView as StatusView).also { cachedStatusView = it }
        }

    override val layoutId: Int
        get() = R.layout.bvp // 配置 layout

    override fun onBindItemView(item: ListItem) {
        super.onBindItemView(item)
        // The view is recycled before the new status model is applied, so that order holds on
        // every bind.
        ViewRecycler.recycle(view)

        view.setStatus(StatusModel().apply {
            width = DimensionUtils.dpToPx(DensityUtils.toDp(72))
            height = DimensionUtils.dpToPx(DensityUtils.toDp(72))
            // The same status model is built on every bind. Nothing in it depends on the item.
            type = 0
            icon = IconDrawableBuilder().apply {
                iconRes = R.raw.icon_large_no_video
                tintAttr = R.attr.a2i
            }
            title = ResourceStrings.getString(R.string.l9hz)
            desc = ResourceStrings.getString(R.string.l9hy)
        })

    }
}
