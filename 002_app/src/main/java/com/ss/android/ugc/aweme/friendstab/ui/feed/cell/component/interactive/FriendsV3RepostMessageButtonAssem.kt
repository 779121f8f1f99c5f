/*
 * Does the same job as FriendsV3MessageButtonAssem for RepostFeedItem cells: it uses the same cdb
 * layout, applies the same tint under FeatureFlags118 and hides itself for the item's own user.
 * The only difference is that it passes 18 to ClickDispatcher2.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interactive

import android.view.View
import app.ui.click.ClickDispatcher2
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellUISlotAssem
import online.lihon.tiktok.R
import app.ui.AuthorUtils
import app.ui.AwemeFeedItem
import app.ui.FeatureFlags118
import app.ui.RepostFeedItem
import app.ui.ViewFactory6
import shared.ViewUtils

class FriendsV3RepostMessageButtonAssem : BaseFriendsV3CellUISlotAssem() {

    override fun layoutResId(): Int {
        return R.layout.cdb
    }

    override fun initLayout() {
        ViewFactory6.inflateLayout(this, layoutResId()) {
            super.initLayout()
        }
    }

    override fun matchesItem(item: Any?): Boolean {
        return item is RepostFeedItem
    }

    override fun hasItems(items: List<*>?): Boolean {
        return true
    }

    /**
     * The whole slot is set to GONE (8) for the item's own user and to VISIBLE (0) otherwise.
     */
    override fun onBind(itemData: Any?) {
        val view = getView4()
        val isOwner = AuthorUtils.isCurrentUser((contentHolder.item as AwemeFeedItem).getUser())
        ViewUtils.setVisibility(if (isOwner) 8 else 0, view)
    }

    /**
     * Same wiring as the non-repost button; only the ClickDispatcher2 id differs.
     */
    override fun onViewCreated(view: View) {
        if (FeatureFlags118.isEnabled()) {
            getContentView().findViewById<TuxIconView>(R.id.ozf)?.setTintColorRes(R.attr.a2c)
        }
        getView4().let { v ->
            ViewUtils.bindClickListener(
                ClickDispatcher2(this, 18, 42, 42),
                v,
            )
        }
    }
}
