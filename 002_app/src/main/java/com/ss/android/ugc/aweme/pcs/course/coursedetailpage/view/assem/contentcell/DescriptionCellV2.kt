/*
 * Binds a DescriptionItemV2 into a card. Each bind rebuilds a rounded background with 22dp corners
 * and a color from a theme attribute, sets the title, and hides the subtitle view when the
 * subtitle is blank. Views are looked up by id once and cached in the nullable fields.
 */
package com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.contentcell

import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import online.lihon.tiktok.R
import ui.DensityUtils
import ui.DescriptionItemV2
import app.ui.GradientDrawableBuilder
import ui.ListItem
import ui.StyledTextView
import ui.holdGone

class DescriptionCellV2 : PowerCell<ListItem>() {

    @JvmField var backgroundView: View? = null
    @JvmField var titleView: StyledTextView? = null
    @JvmField var descriptionView: StyledTextView? = null

    override fun onBindItemView(listItem: ListItem) {
        // Any ListItem that is not a DescriptionItemV2 throws ClassCastException here.
        val item = listItem as DescriptionItemV2
        super.onBindItemView(item)

        backgroundView = (backgroundView ?: itemView.findViewById<View>(R.id.fdn).also { backgroundView = it
        })?.apply{
            // The drawable is built against itemView's context, so the color attribute resolves
            // through the current theme on every bind.
            background = GradientDrawableBuilder().apply {
                cornerRadius = DensityUtils.dpToPx(22)
                colorAttr = R.attr.f2t
            }.build(itemView.context)
        }

        (titleView ?: itemView.findViewById<StyledTextView>(R.id.fdq).also { titleView = it })?.apply {
            text = item.title
        }
        // Whitespace-only subtitles count as blank, so "  " hides the view instead of showing
        // empty space.
        if(item.subtitle.isBlank()) {
            (descriptionView ?: itemView.findViewById<StyledTextView>(R.id.fde).also { descriptionView = it })?.apply {
                holdGone()
            }
        } else {
            (descriptionView ?: itemView.findViewById<StyledTextView>(R.id.fde).also { descriptionView = it })?.apply {
                text = item.subtitle
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View =
        inflateItemView(parent, R.layout.dgv)
}
