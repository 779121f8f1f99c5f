/*
 * Fills the empty-list placeholder. A StatusModel is built from the EmptyStatusItem's string
 * resources and its optional icon colour, then handed to the lazily loaded StatusView. If there is
 * no context, nothing is updated.
 */
package com.ss.android.ugc.aweme.notification.v2.cell

import app.ui.EmptyStatusItem
import app.ui.IconDrawableBuilder
import app.ui.LazyFactory
import app.ui.ListItem
import app.ui.LoginChecker2
import app.ui.StatusModel
import app.ui.StatusView
import com.bytedance.ies.powerlist.PowerCell
import kotlin.jvm.internal.AwS535S0100000_32_I1
import online.lihon.tiktok.R

class NotificationEmptyStatusCell : PowerCell() {

    @JvmField
    val statusView = LazyFactory.lazyLoad(AwS535S0100000_32_I1(this, 528))

    override fun getLayoutId(): Int {
        return R.layout.d0z
    }

    override fun onBindItemView(item: ListItem) {
        super.onBindItemView(item as EmptyStatusItem)
        // Without a context no resource string can be resolved, so the bind ends early and the
        // status view keeps whatever it showed before.
        val c = context ?: return
        val status = StatusModel()
            .apply {
                // item.text and item.subtext are resource ids; an unknown id makes getString throw
                // Resources.NotFoundException.
                subTitle = c.getString(item.text)
                description = c.getString(item.subtext)

                val iconColor = item.iconColor
                // An icon is attached only when the item supplies a colour; with a null colour the
                // model keeps no icon.
                if (iconColor != null) {
                    val icon = IconDrawableBuilder()
                    icon.color = item.iconColor
                    icon.attr = R.attr.a2i
                    setIcon(icon)
                }
                // Comes after the subtitle from item.text is set, so for a logged-in user this
                // string replaces it; moving it earlier would let the item text win.
                if (LoginChecker2.isLoggedIn()) {
                    subTitle = c.getString(2131837350)
                }
            }
        (statusView.value as StatusView?)?.setStatus(status)
    }
}
