/*
 * Shows the new-creator banner only for anchors without a recent stream and announces its
 * visibility on NewAnchorIncentiveChannel. It also has helpers that send analytics events with
 * fixed page parameters bound to the data channel.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget

import app.ui.ChannelNotifier
import app.ui.EventFactory

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.livesdk.dataChannel.NewAnchorIncentiveChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel

import online.lihon.tiktok.R

class PreviewNotLOPNewCreatorWidget : PreviewWidget() {
    override fun getLayoutId(): Int {
        return R.layout.hqx
    }

    override fun initWidget() {
        super.initWidget()
        // Hidden until RoomCreateInfo arrives.
        hide()
        dataChannel?.observe(
            this,
            RoomCreateInfoChannel::class.java
        ) {
            // A null RoomCreateInfo or a null or false hasRecentStream shows the banner; only true
            // hides it.
            if (it?.hasRecentStream == true) {
                hide()
            } else {
                show()
            }
        }
    }

    /**
     * The caller's map entries are added after the two fixed entries.
     */
    fun sendCustomEvent(eventName: String, map: Map<String, String>) {
        EventFactory.create(eventName).apply {
            setChannel(dataChannel)
            put("video_live", "live_type")
            put("live_take_page", "banner_page")
            putAll(map)
            report()
        }
    }

    fun sendBannerSendEvent(
        isSend: String,
        notSendReason: String,
        extraParams: Map<String, String>
    ) {
        // extraParams go in first, so the is_send and not_send_reason entries are put last.
        EventFactory.create("livesdk_banner_send").apply {
            setChannel(dataChannel)
            put("video_live", "live_type")
            put("live_take_page", "banner_page")
            putAll(extraParams)
            put(isSend, "is_send")
            put(notSendReason, "not_send_reason")
            report()
        }
    }

    override fun onShow() {
        ChannelNotifier.notifyShown(NewAnchorIncentiveChannel::class)
    }

    override fun onHide() {
        ChannelNotifier.notifyHidden(NewAnchorIncentiveChannel::class)
    }

    override fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event?) {
        super.onStateChanged(source, event)
    }
}
