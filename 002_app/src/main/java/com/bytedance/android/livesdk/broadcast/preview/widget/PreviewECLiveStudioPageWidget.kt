/*
 * Declares a preview widget that inflates its layout and, on init, registers an empty observer on
 * the room creation info channel, so emissions do not change its state; lifecycle events pass
 * straight to the superclass.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import online.lihon.tiktok.R

class PreviewECLiveStudioPageWidget : PreviewWidget() {
    override fun getLayoutId(): Int = R.layout.iap

    override fun onInit() {
        super.onInit()
        
        dataChannel?.observe(this, RoomCreateInfoChannel::class.java) { }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
