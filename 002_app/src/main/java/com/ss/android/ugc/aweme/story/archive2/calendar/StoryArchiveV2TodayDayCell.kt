/*
 * Draws the calendar cell for today. Each bind builds a new rounded drawable with a diagonal
 * three-color gradient from theme attributes and sets it as the background. Tapping the cell calls
 * openToday on the archive view model, which is resolved lazily like the one in the day cell.
 */
package com.ss.android.ugc.aweme.story.archive2.calendar

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2ArchiveViewModel
import app.ui.AssemVMFactory
import common.AttrResolver
import common.DensityHelper
import app.ui.GradientDrawableBuilder
import app.ui.ListItem2
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import common.ViewModelStoreProvider
import common.ViewUtils
import online.lihon.tiktok.R

class StoryArchiveV2TodayDayCell : PowerCell<ListItem2>() {
    @JvmField
    val viewModel = ViewModelLazy2(
        StoryArchiveV2ArchiveViewModel::class,
        null,
        AssemVMFactory(),
        ViewModelOwnerProvider.of(this),
        ViewModelStoreProvider.of(this),
        { this },
        null,
        null,
        null,
    )

    override fun onBindItemView(item: ListItem2) {
        super.onBindItemView(item)
        val background = itemView.findViewById<View>(R.id.irq)
        // A new drawable is built on every bind; its 14dp corner radius matches the radius of the
        // day cell's background frames.
        val drawable = GradientDrawableBuilder().apply {
            radius = DensityHelper.toPx(14)
        }.build(itemView.context) as GradientDrawable
        // Colors run from top left to bottom right in this order; any attribute that does not
        // resolve becomes 0, a fully transparent color.
        drawable.colors = IntArray(3).also {
            it[0] = AttrResolver.resolveColor(R.attr.uo, itemView.context) ?: 0
            it[1] = AttrResolver.resolveColor(R.attr.un, itemView.context) ?: 0
            it[2] = AttrResolver.resolveColor(R.attr.um, itemView.context) ?: 0
        }
        drawable.orientation = GradientDrawable.Orientation.TL_BR
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        background.background = drawable

        // viewModel.value is read at tap time, not at bind time.
        ViewUtils.setOnClick({ viewModel.value.openToday() }, itemView)
    }

    override fun onCreateItemView(parent: ViewGroup): View = inflateItemView(parent, R.layout.fi0)
}
