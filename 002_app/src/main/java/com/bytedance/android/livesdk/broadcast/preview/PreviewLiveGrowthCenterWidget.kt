/*
 * Controls a growth-center banner on the preview page, which starts hidden. It keeps the banner
 * content from RoomCreateInfoChannel for logging. onShow notifies LiveCenterGrowthBannerChannel.
 * reportBannerEvent sends the named event with fixed banner fields plus that content.
 */
package com.bytedance.android.livesdk.broadcast.preview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import shared.ChannelNotifier
import shared.LogEventFactory

import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.livesdk.dataChannel.LiveCenterGrowthBannerChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel

import online.lihon.tiktok.R

class PreviewLiveGrowthCenterWidget : PreviewWidget() {

    var bannerContent: String? = null

    override fun getLayoutId(): Int = R.layout.hqu

    override fun onLoad() {
        super.onLoad()
        // This class never calls show() itself, so whatever shows the banner must do so from
        // outside.
        hide()
        dataChannel?.observe(this, RoomCreateInfoChannel::class.java) { info ->
            bannerContent = info?.liveGrowthCenterBannerContent
        }
    }

    override fun onShow() {
        // No onHide override here, so only the shown notification comes from this class.
        ChannelNotifier.notifyShown(LiveCenterGrowthBannerChannel::class)
    }

    fun reportBannerEvent(eventName: String) {
        val builder = LogEventFactory.create(eventName)
        // Null when room info has not arrived or holds no content, and then passed to put as null.
        builder.put(bannerContent, "banner_content_starlingkey")
        builder.put("growth_center", "banner_type")
        builder.put("live_take_page", "banner_page")
        builder.put("0", "is_fe")
        builder.put("1", "is_anchor")
        builder.report()
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
