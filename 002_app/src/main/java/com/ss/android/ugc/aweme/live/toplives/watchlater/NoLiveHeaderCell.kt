/*
 * A list cell that shows a fixed empty-state status: it inflates its layout once per view and, on
 * each bind, fills a StatusView with an icon, a title and a description. The bound item is only
 * handed to the superclass; the content shown never depends on it.
 */
package com.ss.android.ugc.aweme.live.toplives.watchlater

import android.view.View
import android.view.ViewGroup
import app.ui.DrawableBuilder
import app.ui.ListItem2
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import online.lihon.tiktok.R

class NoLiveHeaderCell : PowerCell<ListItem2>() {
    /**
     * Lazy so the lookup runs on first bind, after itemView exists, and is then reused.
     */
    val statusView = lazy { itemView.findViewById<StatusView>(R.id.status_view) }

    override fun onCreateItemView(parent: ViewGroup): View {
        val context = parent.context
        return ViewUtils.inflate(
            ViewUtils.inflaterFrom(context),
            R.layout.h4e,
            parent,
            false
        )
    }

    override fun onBindItemView(item: ListItem2) {
        super.onBindItemView(item)
        val ctx = itemView.context

        // A new StatusModel and drawable are built on every bind.
        val status = statusView.value
        val statusModel = StatusModel()
        val drawableBuilder = DrawableBuilder()
        drawableBuilder.resId = R.drawable.na
        val drawable = drawableBuilder.build(ctx)
        statusModel.type = 2
        statusModel.icon = drawable
        statusModel.title = ctx.getString(2131859118)
        statusModel.description = ctx.getString(2131859116)
        status.setStatus(statusModel)
    }
}
