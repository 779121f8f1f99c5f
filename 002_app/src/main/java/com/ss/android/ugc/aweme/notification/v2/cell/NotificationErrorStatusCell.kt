/*
 * Shows the error placeholder in one of two ways. When StandardStatusUi reports the standard UI as
 * enabled, the StatusView is configured by StandardStatusUi with a page name taken from the item's
 * scenario. Otherwise the lazily built statusModel is applied to the view.
 */
package com.ss.android.ugc.aweme.notification.v2.cell

import app.ui.ErrorStatusItem
import app.ui.LazyFactory
import app.ui.ListItem
import app.ui.NoticeSpanListener
import app.ui.StandardStatusUi
import app.ui.StatusModel
import app.ui.StatusView
import com.bytedance.ies.powerlist.PowerCell
import kotlin.jvm.internal.AwS539S0100000_36_I1
import online.lihon.tiktok.R

class NotificationErrorStatusCell : PowerCell() {

    @JvmField
    val statusView = LazyFactory.lazyLoad(AwS539S0100000_36_I1(this, 371))
    @JvmField
    val statusModel = LazyFactory.lazyLoad(AwS539S0100000_36_I1(this, 370))

    /**
     * Same layout as the empty-status cell, so both states render into a StatusView from one
     * layout.
     */
    override fun getLayoutId(): Int {
        return R.layout.d0z
    }

    override fun onBindItemView(item: ListItem) {
        super.onBindItemView(item as ErrorStatusItem)
        if (StandardStatusUi.isStandardUIEnable()) {
            // Example: scenario NEW_FOLLOWER gives "inbox_follower_list"; any other scenario, null
            // included, gives "inbox_activity".
            val pageName = if (item.scenario == NoticeSpanListener.NEW_FOLLOWER) {
                "inbox_follower_list"
            } else {
                "inbox_activity"
            }
            // The non-null cast throws if the lazy view resolves to null, unlike the nullable cast
            // in the fallback path.
            StandardStatusUi.setStatusView(
                statusView.value as StatusView,
                pageName,
                AwS539S0100000_36_I1(this, 1433),
                null
            )
            // Returning here means the lazy statusModel is never read on this path, so it is not
            // created or applied.
            return
        }
        (statusModel.value as StatusModel?)?.let {
            (statusView.value as StatusView).setStatus(it)
        }
    }

}
