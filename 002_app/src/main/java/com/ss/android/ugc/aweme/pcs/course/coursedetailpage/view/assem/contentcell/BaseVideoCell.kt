/*
 * Binds a DiffableItem into a video tile: it loads the cover image, makes the whole tile clickable
 * through a HighlightClickHandler, shows a mask only while the item is selected, and sets the
 * title from the item's detail text. Each child view is looked up by id on first use and cached in
 * its nullable field. Subclasses only supply the layout through getLayoutId, and that layout must
 * contain the ids looked up here.
 */
package com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.contentcell

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.ies.powerlist.PowerCell
import app.listeners.HighlightClickHandler
import online.lihon.tiktok.R
import ui.AvatarImageView
import ui.DiffableItem
import ui.ImageLoader
import ui.StyledTextView
import ui.ViewUtils

abstract class BaseVideoCell<T : DiffableItem> : PowerCell<T>() {

    @JvmField var coverView: AvatarImageView? = null
    @JvmField var maskView: LinearLayout? = null
    @JvmField var titleView: StyledTextView? = null
    @JvmField var extraView: StyledTextView? = null

    override fun onBindItemView(item: T) {
        super.onBindItemView(item)
        // The cover view is found once and kept in coverView, so later binds of a recycled cell
        // skip the id lookup.
        ImageLoader.get().setUrl(item.coverUrl)
            .into(coverView ?: itemView.findViewById<AvatarImageView>(R.id.video_cover).also { coverView = it })
        ViewUtils.bindClickListener(HighlightClickHandler(item, 13), itemView)

        val itemView = itemView
        val isSelected = item.selected
        (maskView ?: itemView.findViewById<LinearLayout>(R.id.video_mask).also { maskView = it })?.let {
            // INVISIBLE rather than GONE keeps the mask's space in the layout, so the tile does
            // not resize when selection toggles.
            ViewUtils.setVisibility(if (isSelected) View.VISIBLE else View.INVISIBLE, it)
        }

        val itemView2 = itemView

        (titleView ?: itemView2.findViewById<StyledTextView>(R.id.video_title).also { titleView = it })?.apply {
            text = item.detail
        }
    }

    /**
     * Final, so every subclass inflates through getLayoutId and cannot swap in a layout that lacks
     * the expected ids.
     */
    final override fun onCreateItemView(parent: ViewGroup): View =
        inflateItemView(parent, getLayoutId())

    abstract fun getLayoutId(): Int
}
