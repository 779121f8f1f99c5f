/*
 * Binds one bot in the horizontal list of recently added bots. It loads botAvatar into the avatar
 * image with a theme-coloured placeholder, sets the name, and sends clicks to
 * BotCenterClickHandler. A touch listener is attached once, when the item view is created.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.botcenter

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.AttrResolver
import app.ui.BotCenterClickHandler
import app.ui.ImageLoadCallback14
import app.ui.ImageLoader
import app.ui.RecentBotListItem
import app.ui.RecentCellTouchListener
import app.ui.ViewUtils
import app.ui.bindTouch
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import online.lihon.tiktok.R

class RecentlyAddCell : PowerCell<RecentBotListItem>() {
    /**
     * Both views are looked up on first access and are null if the layout lacks the id.
     */
    private val avatarView: SmartImageView? by lazy { itemView.findViewById(R.id.cgi) }
    private val nameView: TextView? by lazy { itemView.findViewById(R.id.cgg) }

    override fun onBindItemView(item: RecentBotListItem) {
        super.onBindItemView(item)
        val coverUrl = item.botInfo.botAvatar
        // An empty avatar URL skips loading, and nothing clears the image, so the view keeps what
        // it showed before.
        if (coverUrl.isNotEmpty()) {
            if (true) {
                val avatarImageRequest = ImageLoader.load(coverUrl).apply {
                    into(avatarView)
                    // This scene name tags loads from this cell apart from the bot center grid
                    // cell.
                    callback = ImageLoadCallback14(
                        sceneName = "tako_bot_center_top_cell",
                        extras = mapOf(),
                        view = avatarView,
                        targetUrl = coverUrl,
                    )
                    // Resolved from the theme attribute; if context is null the placeholder is
                    // null.
                    placeholder(
                        this@RecentlyAddCell.context
                            ?.let { AttrResolver.resolveColor(R.attr.a06, it) }
                            ?.let { ColorDrawable(it) }
                    )
                }
                ViewUtils.display(avatarImageRequest)
            }
        }

        nameView?.text = item.botInfo.botName
        // Replaced on each bind so a click reports the current item.
        ViewUtils.setOnClickListener(
            View.OnClickListener { BotCenterClickHandler.onRecentlyAddCellClick(this, item) },
            itemView
        )
    }

    override fun onCreateItemView(parent: ViewGroup): View = inflateItemView(parent, R.layout.fsg)

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        itemView.bindTouch(RecentCellTouchListener(this))
    }
}
