/*
 * Shows a billboard overlay in the preview that starts hidden and sends popup-show analytics when
 * data channel events arrive. A BillboardOverlayShowEvent makes the billboard view visible and
 * reports a makeup popup. A BillboardOverlayToastType event only reports a gift popup. Show and
 * hide are mirrored to a visibility channel for other listeners.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget

import app.ui.BillboardOverlayLayout
import app.ui.ChannelNotifier
import app.ui.EventFactory2

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.livesdk.broadcast.BillboardOverlayShowEvent
import com.bytedance.android.livesdk.broadcast.BillboardOverlayToastType
import com.bytedance.android.livesdk.dataChannel.BillboardOverlayVisibilityChannel

import online.lihon.tiktok.R

class PreviewBillboardOverlayWidget : PreviewWidget() {
    var billboardView: BillboardOverlayLayout? = null
    var billboardContainer: ViewGroup? = null
    var billboardToastContainer: ViewGroup? = null

    override fun getLayoutId(): Int {
        return R.layout.hqg
    }

    /**
     * hide() runs before the child views are looked up, so the widget is hidden before any event
     * can make the billboard view visible.
     */
    override fun initViews() {
        super.initViews()

        hide()
        billboardContainer = view?.findViewById(R.id.c71)
        billboardToastContainer = view?.findViewById(R.id.c6h)
        billboardView = view?.findViewById(R.id.c6w)

        dataChannel?.let {
            it.observe(this, BillboardOverlayShowEvent::class.java) {
                reportPopupShow("makeup")
                billboardView?.visibility = View.VISIBLE
            }
            it.observe(this, BillboardOverlayToastType::class.java) {
                reportPopupShow("gift")
            }
        }
    }

    /**
     * put takes the value first and the key second, as putInt does. room_id is fixed at 0, and
     * live_status is "before_live" because the room does not exist yet in preview.
     */
    fun reportPopupShow(type: String) {
        val builder = EventFactory2.newEvent("livesdk_tiktokec_popup_show")
        builder.put("TEMAI", "EVENT_ORIGIN_FEATURE")
        builder.putInt(0, "room_id")
        builder.put("before_live", "live_status")
        builder.put("author", "user_type")
        builder.put(type, "popup_name")
        builder.send()
    }

    /**
     * Marks the overlay visibility channel as visible each time the widget is shown, and onHide
     * marks it hidden.
     */
    override fun onShow() {
        ChannelNotifier.markVisible(BillboardOverlayVisibilityChannel::class)
    }

    override fun onHide() {
        ChannelNotifier.markHidden(BillboardOverlayVisibilityChannel::class)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

}
