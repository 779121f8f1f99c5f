/*
 * Bubble variant of the search detail comment slot. It supplies the layout, binds the leading and
 * trailing content slots to its content view, and names the text view that the base class writes
 * comment text into. After the base setup in onViewCreated, it adds a rounded, themed background
 * and shows the avatar only while the view model's selected item is present.
 */
package com.ss.android.ugc.aweme.search.detail.comment.ui

import android.view.View
import app.ui.ContentSlot
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import app.ui.ItemSelector
import app.ui.SubscribeHelper
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

/**
 * bubble comment
 */
class SearchVideoDetailBubbleCommentAssem : BaseSearchVideoDetailCommentAssem<SearchVideoDetailBubbleCommentAssem>() {

    override fun dr(): Int {
        return R.layout.f_x
    }

    override fun bindLeadingContent(slot: ContentSlot, index: Int) {
        ContentSlot.bindLeading(slot, getContentView(), null, getView(), null, null)
    }

    override fun bindTrailingContent(slot: ContentSlot, index: Int) {
        ContentSlot.bindTrailing(slot, getContentView(), null, getView(), null, null)
    }

    override fun isBubbleEnabled(): Boolean = true

    override fun findBubbleTextView(view: View): TuxTextView {
        return view.findViewById(R.id.vay)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val context = view.context

        // The background takes its color from a theme attribute and has a 4 dp corner radius.
        view.background = GradientDrawableBuilder().apply {
            colorAttr = R.attr.iw
            cornerRadius = DpConverter.dp(4)
        }.build(context)

        val avatarIcon = view.findViewById<SmartImageView>(R.id.vax)
        // The avatar is set to GONE rather than INVISIBLE, so a missing item also frees its space.
        SubscribeHelper.selectSubscribe(this, searchDetailCommentVM, ItemSelector, subscriber = {
            avatarIcon.visibility = if (it == null) View.GONE else View.VISIBLE
        })
    }
}
