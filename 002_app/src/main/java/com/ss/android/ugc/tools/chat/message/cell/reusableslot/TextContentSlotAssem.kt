/*
 * Draws a chat text bubble for a skeleton item, choosing the background and text colour by whether
 * the item is the user's own and capping the text width against the screen width. Each
 * renderContent call resolves the colours and both widths again from the current context, builds a
 * text layout from the item text, and assigns it with the background to the view.
 */
package com.ss.android.ugc.tools.chat.message.cell.reusableslot

import android.graphics.drawable.Drawable
import android.view.View
import com.ss.android.ugc.tools.chat.message.cell.base.BaseSkeletonUISlotAssem
import online.lihon.tiktok.R
import shared.AttrResolver
import app.ui.DimenUtils
import app.ui.DpConverter
import shared.ScreenUtils
import app.ui.TextLayoutBuilder
import app.ui.TextLayoutView
import shared.TextSkeletonItem

class TextContentSlotAssem : BaseSkeletonUISlotAssem<TextContentSlotAssem, TextSkeletonItem>(TextSkeletonItem::class) {

    /**
     * The view and both drawables are looked up lazily, on first use in renderContent, and then
     * reused for later items.
     */
    private val textView: TextLayoutView? by lazy { view(R.id.textView) }
    private val selfBackground: Drawable by lazy { skeletonDrawable(R.drawable.skeleton_right_textlayout) }
    private val otherBackground: Drawable by lazy { skeletonDrawable(R.drawable.skeleton_left_textview) }

    override fun initView(v: View) {
    }

    override fun renderContent(item: TextSkeletonItem) {
        // Without a context both colours and both widths fall back to 0.
        val selfColor = context?.let {
            AttrResolver.getColor(R.attr.cn, it)
        } ?: 0

        val otherColor = context?.let {
            AttrResolver.getColor(R.attr.a2a, it)
        } ?: 0

        val selfWidth = context?.let {
            // The own bubble subtracts offsets for 12, 56 and 24 units, the other bubble 12, 12
            // and 24, so the own bubble's maximum is 44 units narrower.
            ScreenUtils.getScreenWidth(it) - DimenUtils.getDimensionPixelOffset(DpConverter.asDpOr(12)) - DimenUtils.getDimensionPixelOffset(DpConverter.asDpOr(56)) - DimenUtils.getDimensionPixelOffset(DpConverter.asDpOr(24))//屏幕 -左右最小间距12 - 最小空隙56 -（bg内左右偏移量12 * 2）
        } ?: 0

        val otherWidth = context?.let {
            ScreenUtils.getScreenWidth(it) - DimenUtils.getDimensionPixelOffset(DpConverter.asDpOr(12)) - DimenUtils.getDimensionPixelOffset(DpConverter.asDpOr(12)) - DimenUtils.getDimensionPixelOffset(DpConverter.asDpOr(24))//屏幕 -左右最小间距12 - 最小空隙12 -（bg内左右偏移量12 * 2）
        } ?: 0

        textView?.apply {
            // The same bubble orientation decides the drawable, the colour and the width, so all
            // three always agree.
            background = (if (item.isSelf) selfBackground else otherBackground)
            textLayout = TextLayoutBuilder().apply {
                text = item.text
                style = 101
                textColor = if (!item.isSelf) otherColor else selfColor
                params.maxWidth = if (!item.isSelf) otherWidth else selfWidth
            }.build(0f, true, emptyList())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ff9
    }
}
