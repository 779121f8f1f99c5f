/*
 * Footer tile shown while the list waits for another page. Binding starts the loading panel's
 * animation and unBind stops it, so a recycled footer does not keep animating.
 */
package com.ss.android.ugc.aweme.im.smartreply.impl.chatroom.sharepost

import android.view.View
import android.view.ViewGroup
import X.CaptionLoadingPanel
import X.ListItem
import com.bytedance.ies.powerlist.PowerCell
import online.lihon.tiktok.R

class BotSharePostLoadMoreFooterCell : PowerCell<ListItem>() {

    override fun onCreateItemView(parent: ViewGroup): View {
        return inflateItemView(parent, R.layout.co_)
    }

    override fun onBindItemView(item: ListItem) {
        itemView.findViewById<CaptionLoadingPanel>(R.id.cg3)?.startLoading()
    }

    override fun unBind() {
        itemView.findViewById<CaptionLoadingPanel>(R.id.cg3)?.stopLoading()
    }
}
