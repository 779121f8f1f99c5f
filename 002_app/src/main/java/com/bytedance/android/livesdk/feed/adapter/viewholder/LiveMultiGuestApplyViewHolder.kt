/*
 * Extends the single-room feed holder with an apply-status badge for multi-guest rooms. After the
 * parent binds the item, the skylight apply info, if present, shows the icon. Status 0, 1 or 2
 * then selects one of three backgrounds and status strings, and any other status hides the icon
 * again.
 */
package com.bytedance.android.livesdk.feed.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.ClickCallback
import app.LazyFactory
import app.LazyValue
import app.PageType
import app.ResourceUtils
import app.ui.ViewHolderContext
import app.ViewExtensions
import com.bytedance.android.live.base.model.feed.FeedExtra
import com.bytedance.android.livesdk.model.FeedItem
import kotlin.jvm.internal.AwS531S0100000_28_I1
import online.lihon.tiktok.R

class LiveMultiGuestApplyViewHolder(view: View, holderContext: ViewHolderContext?, clickCallback: ClickCallback?, pageType: PageType?, owner: LifecycleOwner?) : LiveRoomSingleViewHolder(view, holderContext, clickCallback, pageType, owner) {
    /**
     * Each holder is built from the item view and cast to View or TextView where it is used; a
     * value of any other type throws ClassCastException.
     */
    val iconHolder: LazyValue<*> = LazyFactory.create(AwS531S0100000_28_I1(view, 420))
    val backgroundHolder: LazyValue<*> = LazyFactory.create(AwS531S0100000_28_I1(view, 421))
    val statusTextHolder: LazyValue<*> = LazyFactory.create(AwS531S0100000_28_I1(view, 422))

    override fun bind(item: FeedItem, extra: FeedExtra, origin: String, gridCount: Int) {
        // The parent bind runs first, so the badge changes below are the last ones applied to
        // these views.
        super.bind(item, extra, origin, gridCount)
        val multiGuestApplyInfo = item.skylightMultiGuestApplyInfo
        // When the apply info is null, the badge views are left untouched and keep whatever state
        // they had before this bind.
        if (multiGuestApplyInfo != null) {
            val status = multiGuestApplyInfo.applyStatus
            ViewExtensions.show((iconHolder.value as View))
            if (status == 0) {
                (backgroundHolder.value as View).setBackgroundResource(R.drawable.eoe)
                (statusTextHolder.value as TextView).setText(ResourceUtils.getString(R.string.iw8))
            } else {
                if (status == 1) {
                    (backgroundHolder.value as View).setBackgroundResource(R.drawable.eoc)
                    (statusTextHolder.value as TextView).setText(ResourceUtils.getString(R.string.iw4))
                    // Returning here skips nothing, since no code follows the status checks;
                    // status 1 ends the same way the other branches do.
                    return
                }
                if (status == 2) {
                    (backgroundHolder.value as View).setBackgroundResource(R.drawable.eod)
                    (statusTextHolder.value as TextView).setText(ResourceUtils.getString(R.string.iwa))
                } else {
                    ViewExtensions.hide((iconHolder.value as View))
                }
            }
        }
    }

    companion object {
        const val DEFAULT_STATUS = 0
    }
}
