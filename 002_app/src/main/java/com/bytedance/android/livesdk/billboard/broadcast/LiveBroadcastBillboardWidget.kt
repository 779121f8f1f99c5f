/*
 * Host-side billboard widget that hands view binding to BroadcastBillboardHelper, created with
 * false and a lambda returning this widget's layout id, and binds it in onCreate. It uses the same
 * hide rule as the audience widget: hidden during multi-guest or co-host unless the room is a
 * voice room. Two data-channel observers track those link states and re-check visibility when
 * either one starts. When show is suppressed, it builds a message with the flags and voice state,
 * then returns the builder to StringBuilderUtils.
 */
package com.bytedance.android.livesdk.billboard.broadcast

import app.ui.BroadcastBillboardHelper
import app.ui.LiveModeChecker
import common.StringBuilderUtils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent
import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.widgets.LiveWidget

import online.lihon.tiktok.R

class LiveBroadcastBillboardWidget : LiveWidget() {

    var isMultiGuest = false
    var isCoHost = false
    /**
     * The lambda defers to getLayoutId, so the helper gets this widget's layout id whenever it
     * calls it.
     */
    val billboardHelper = BroadcastBillboardHelper(false) {
        getLayoutId()
    }

    /**
     * A null room counts as not a voice room, so either link flag hides the billboard.
     */
    fun shouldHideBillboard(): Boolean {
        val room = dataChannel.get(RoomChannel::class.java) as Room?
        return (room == null || !LiveModeChecker.isLiveVoice(room)) && (isMultiGuest || isCoHost)
    }

    fun refreshVisibility() {
        if (shouldHideBillboard()) {
            super.hide()
        } else {
            show()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.live_broadcast_billboard_widget
    }

    override fun hide() {
        super.hide()
    }

    override fun onCreate() {
        super.onCreate()
        billboardHelper.bindViews()
        dataChannel.observe(this, MultiLiveRTCLayoutChannel::class.java) {
            val prev = isMultiGuest
            isMultiGuest = it
            // The two conditions together hold only on a false-to-true change; a change back to
            // false updates the flag without re-showing.
            if (!prev && isMultiGuest != prev) {
                refreshVisibility()
            }
        }
        dataChannel.observe(this, LinkCrossRoomStateChangeEvent::class.java) {
            val prev = isCoHost
            isCoHost = it.isLinked()
            if (!prev && isCoHost != prev) {
                refreshVisibility()
            }
        }
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    override fun show() {
        if (shouldHideBillboard()) {
            // The builder comes from a shared pool and is released before returning, so it is
            // never used after release.
            val sb = StringBuilderUtils.obtain()
            sb.append("LiveBroadcastBillboardWidget#show: return isMultiGuest=")
            sb.append(isMultiGuest)
            sb.append(" isCoHost=")
            sb.append(isCoHost)
            sb.append(" isLiveVoice=")
            val room = dataChannel.get(RoomChannel::class.java) as Room?
            sb.append(room?.let { LiveModeChecker.isLiveVoice(it) } ?: false)
            StringBuilderUtils.release(sb)
            return
        }
        super.show()
    }
}
