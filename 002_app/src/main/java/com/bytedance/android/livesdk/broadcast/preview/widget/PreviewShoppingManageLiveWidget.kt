/*
 * Adds the shop "manage live" button to the preview page. bindChannels reports a show event at
 * once and attaches a 500 ms throttled click handler that reports a click with the same button and
 * page names.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.EventFactory
import app.ui.ThemeHelper
import common.ViewExtensions
import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.userservice.UserService
import commerce.AnchorIdProvider
import online.lihon.tiktok.R

class PreviewShoppingManageLiveWidget : PreviewWidget() {
    override fun bindChannels() {
        super.bindChannels()
        // With no view, no click handler is set, but the show event below is still sent.
        view?.let {
            ViewExtensions.setThrottledClickListener(500L, it) {
                val clickEvent = EventFactory.create("tiktokec_button_click")
                clickEvent.param("manage_live_button", "button_name")
                clickEvent.param("live_take_page", "page_name")
                clickEvent.send()
            }
        }
        // Sent on every bindChannels call, whether or not the view exists.
        val event = EventFactory.create("tiktokec_button_show")
        event.param("TEMAI", "EVENT_ORIGIN_FEATURE")
        event.param(AnchorIdProvider.getEnterFromMerge(), "enter_from_merge")
        event.param(AnchorIdProvider.getEnterMethod(), "enter_method")
        // Becomes an empty string when the channel, its value or the last room id is missing.
        event.param(dataChannel?.get(RoomCreateInfoChannel::class.java)?.mLastRoomId?.toString() ?: "", "room_id")
        event.param(AnchorIdProvider.getAnchorId().toString(), "anchor_id")
        event.param(UserService.getInstance().user().getCurrentUserId().toString(), "user_id")
        event.param("anchor", "user_type")
        event.param("manage_live_button", "button_name")
        event.param("live_take_page", "page_name")
        event.send()
    }

    override fun getLayoutId(): Int = R.layout.iaq

    override fun getThemeOverlay(context: Context?): Int = ThemeHelper.themeOverlay()

    override fun onStateChanged(owner: LifecycleOwner?, event: Lifecycle.Event?) {
        super.onStateChanged(owner, event)

    }

}
