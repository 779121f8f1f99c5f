/*
 * Shows an e-commerce growth-task banner on the preview page and logs its display. onLoad
 * subscribes to RoomCreateInfoChannel to pick up the tracking key. The first onShow of each
 * instance sends a component-show event and raises that key's show count in PreviewCache. Every
 * onShow and onHide tells ChannelNotifier the banner's visibility. reportClick sends the matching
 * click event with the same component fields.
 */
package com.bytedance.android.livesdk.broadcast.preview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import shared.ChannelNotifier
import shared.LogEventFactory
import shared.PreviewCache

import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.livesdk.dataChannel.ECommerceGrowthTaskChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel

import online.lihon.tiktok.R

class PreviewECommerceGrowthTaskWidget : PreviewWidget() {

    /**
     * Limits the show event and the counter to one per widget instance, however often onShow is
     * called.
     */
    var hasShown = false
    var trackingKey: String? = null

    override fun getLayoutId(): Int = R.layout.hql

    override fun onLoad() {
        super.onLoad()
        // With no data channel, trackingKey stays null and no show is counted.
        dataChannel?.observe(this, RoomCreateInfoChannel::class.java) { info ->
            trackingKey = info?.eCommerceGrowthTaskTrackingKey
        }
    }

    override fun onShow() {
        if (!hasShown) {
            hasShown = true
            val event = LogEventFactory.create(EVENT_TAKEPAGE_COMPONENT_SHOW)
            event.withDataChannel(dataChannel)
            event.put(SYS_E_COMMERCE_GROWTH_TASK, "component_name")
            event.put(SYS_BANNER, "component_type")
            event.report()
            // Count how often the banner was shown for this key
            trackingKey?.let { key ->
                val displayTimesMap = PreviewCache.ecomGrowthTaskShowTimes.get()
                // Read-modify-write on the cached map: a key at 2 becomes 3, and a missing key
                // goes from 0 to 1; the map is then stored back.
                val times = displayTimesMap[key] ?: 0
                displayTimesMap[key] = times + 1
                PreviewCache.ecomGrowthTaskShowTimes.set(displayTimesMap)
            }
        }
        // Sent on every show, unlike the once-only event above.
        ChannelNotifier.notifyShown(ECommerceGrowthTaskChannel::class)
    }

    override fun onHide() {
        ChannelNotifier.notifyHidden(ECommerceGrowthTaskChannel::class)
    }

    fun reportClick() {
        val event = LogEventFactory.create(EVENT_TAKEPAGE_COMPONENT_CLICK)
        event.withDataChannel(dataChannel)
        event.put(SYS_E_COMMERCE_GROWTH_TASK, "component_name")
        event.put(SYS_BANNER, "component_type")
        event.report()
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    companion object {
        private const val EVENT_TAKEPAGE_COMPONENT_SHOW = "livesdk_live_takepage_component_show"
        private const val EVENT_TAKEPAGE_COMPONENT_CLICK = "livesdk_live_takepage_component_click"
        private const val SYS_E_COMMERCE_GROWTH_TASK = "ecom_anchor_growth"
        private const val SYS_BANNER = "banner"
    }
}
