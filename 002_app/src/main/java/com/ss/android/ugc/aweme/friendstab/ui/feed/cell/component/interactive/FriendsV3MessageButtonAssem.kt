/*
 * Shows a message button for regular friends feed items and hides it when the item's user is the
 * current user. It inflates layout cdb, tints the icon with ozf when FeatureFlags118 is on, and
 * sends clicks on the whole view to ClickDispatcher2.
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
import app.ui.FriendsFeedItem
import app.ui.ViewFactory6
import shared.ViewUtils

class FriendsV3MessageButtonAssem : BaseFriendsV3CellUISlotAssem() {

    override fun layoutResId(): Int {
        return R.layout.cdb
    }

    override fun initLayout() {
        ViewFactory6.inflateLayout(this, layoutResId()) {
            super.initLayout()
        }
    }

    override fun matchesItem(item: Any?): Boolean {
        return item is FriendsFeedItem
    }

    /**
     * Always true, so whether the button shows depends only on matchesItem and onBind.
     */
    override fun hasItems(items: List<*>?): Boolean {
        return true
    }

    override fun onBind(itemData: Any?) {
        val feedItem = contentHolder.item as AwemeFeedItem
        val isOwner = AuthorUtils.isCurrentUser(feedItem.getUser())
        // 8 is View.GONE and 0 is View.VISIBLE, applied to the whole slot view.
        ViewUtils.setVisibility(if (isOwner) 8 else 0, getView4())
    }

    override fun onViewCreated(view: View) {
        if (FeatureFlags118.isEnabled()) {
            getContentView().findViewById<TuxIconView>(R.id.ozf)?.setTintColorRes(R.attr.a2c)
        }
        // The click covers the whole root view; id 17 separates this button from the repost
        // variant, which uses 18.
        getView4().let { v ->
            ViewUtils.bindClickListener(
                ClickDispatcher2(this, 17, 42, 42),
                v,
            )
        }
    }
}
