/*
 * Renders a collapse row for a group. Each bind copies the CollapseItem's text into tv_see_all and
 * attaches a click listener to the whole row. Exposure observation is set up once, when the item
 * view is created, not on every bind.
 */
package com.ss.android.ugc.aweme.notification.v2.cell

import android.widget.TextView
import app.ui.CollapseItem
import app.ui.ListItem
import app.ui.ViewExposureUtil
import app.ui.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import Y.ACListenerS159S0100000_32_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1
import online.lihon.tiktok.R

class NotificationCollapseCell : PowerCell() {
    override fun getLayoutId(): Int {
        return R.layout.aa8
    }

    override fun onBindItemView(item: ListItem) {
        // The cast fails for any item that is not a CollapseItem, and it lets item.text be read
        // directly below.
        super.onBindItemView(item as CollapseItem)
        itemView.findViewById<TextView>(R.id.tv_see_all).text = item.text
        // Done on every bind rather than once in onItemViewCreated, so the listener is attached
        // again whenever the row is rebound.
        ViewUtils.bindClickListener(ACListenerS159S0100000_32_I1(this, 74), itemView)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // Registered once per created view, so a recycled row does not add extra exposure
        // callbacks on rebind.
        ViewExposureUtil.observeExposure(itemView, AwS566S0100000_32_I1(this, 195))
    }
}
