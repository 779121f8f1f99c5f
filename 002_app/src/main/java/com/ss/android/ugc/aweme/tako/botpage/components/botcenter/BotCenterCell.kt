/*
 * Binds one bot entry in the bot center grid. It loads the first cover image into the avatar with
 * a theme-coloured placeholder, fills the message count, creator and name, and builds a line of
 * hashtags. It also rounds the cell corners and sends clicks to BotCenterClickHandler. The touch
 * listener is installed once when the view is created, while the binding runs again for each item
 * a recycled cell shows.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.botcenter

import android.graphics.PointF
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.AttrResolver
import app.ui.BotCenterClickHandler
import app.ui.BotCenterListItem
import app.ui.CellTouchListener
import app.ui.DimenUtils
import app.ui.ImageLoadCallback14
import app.ui.ImageLoader
import app.ui.ViewOutlineUtils
import app.ui.ViewUtils
import app.ui.bindTouch
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class BotCenterCell : PowerCell<BotCenterListItem>() {
    /**
     * Looked up on first access and kept for the life of this cell; each is null if the layout
     * lacks the id.
     */
    private val avatarView: SmartImageView? by lazy { itemView.findViewById(R.id.cfa) }
    private val msgCountView: TextView? by lazy { itemView.findViewById(R.id.cfk) }
    private val nameView: TextView? by lazy { itemView.findViewById(R.id.cfl) }
    private val creatorView: TextView? by lazy { itemView.findViewById(R.id.cfi) }
    private val tagsView: TuxTextView? by lazy { itemView.findViewById(R.id.cfh) }

    override fun onBindItemView(item: BotCenterListItem) {
        super.onBindItemView(item)
        // A focus point of (0.5, 0) is the horizontal centre at the top edge, so cropping keeps
        // the top of the image.
        avatarView?.hierarchy?.let {
            it.getLayer(2).setFocusPoint(PointF(0.5f, 0f))
        }
        // Only the first cover URL is used; an empty list falls through to the fallback resource.
        val avatarUrl = item.botInfo.coverImgUrls.firstOrNull()
        if (avatarUrl != null) {
            val avatarImageRequest = ImageLoader.load(avatarUrl).apply {
                into(avatarView)
                callback = ImageLoadCallback14(
                    sceneName = "tako_bot_center_tab_page",
                    extras = mapOf(),
                    view = avatarView,
                    targetUrl = avatarUrl,
                )
                // Resolved from the theme attribute; if context is null the placeholder is null.
                placeholder(
                    this@BotCenterCell.context
                        ?.let { AttrResolver.resolveColor(R.attr.a06, it) }
                        ?.let { ColorDrawable(it) }
                )
            }
            ViewUtils.display(avatarImageRequest)
        } else {
            avatarView?.setActualImageResource(R.attr.a06)
        }
        msgCountView?.text = item.botInfo.interactionInfo.msgCntShow
        creatorView?.text = item.botInfo.creator
        nameView?.text = item.botInfo.botName
        // Null tags are dropped, so tags "a", null, "b" become "#a #b".
        val tag = item.botInfo.tagList.mapNotNull { tagInfo ->
            tagInfo.tag
        }.joinToString(separator = " ") {
            "#$it"
        }
        // Visibility is based on tagList, not the joined text, so a list holding only null tags
        // shows the view with empty text.
        if (item.botInfo.tagList.isEmpty()) {
            tagsView?.let { ViewUtils.setVisibility(it, View.GONE) }
        } else {
            tagsView?.text = tag
            tagsView?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
        }
        // The 8 dp rounding is reapplied on every bind.
        ViewOutlineUtils.setRoundCorner(itemView, DimenUtils.dp2px(8))
        // The listener is replaced on each bind so a click reports the item shown now.
        ViewUtils.setOnClickListener(
            View.OnClickListener { BotCenterClickHandler.onBotCenterCellClick(this, item) },
            itemView
        )
    }

    override fun onCreateItemView(parent: ViewGroup): View = inflateItemView(parent, R.layout.fqy)

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        itemView.bindTouch(CellTouchListener(this))
    }

    override fun onItemViewCreated(payload: Any?) {
        super.onItemViewCreated(payload)
    }
}
