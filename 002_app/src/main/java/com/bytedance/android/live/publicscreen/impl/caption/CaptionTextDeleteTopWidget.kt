/*
 * Caption-area widget that stays hidden from load onward while it observes two caption
 * data-channel events. On unload it resets the content background to a fixed color and hides
 * itself again.
 */
package com.bytedance.android.live.publicscreen.impl.caption

import common.ResourceUtils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.livesdk.dataChannel.CaptionTextTouchEvent
import com.bytedance.android.livesdk.dataChannel.CaptionTopInvadeEvent
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget

import kotlin.jvm.internal.AwS572S0100000_38_I1

import online.lihon.tiktok.R

class CaptionTextDeleteTopWidget : LiveRecyclableWidget() {
    
    override fun getLayoutId(): Int = R.layout.i7h

    override fun onInit(vararg objArr: Any?) {
        findViewById(R.id.yvx)
        findViewById(R.id.dk7)
        findViewById(R.id.dk8)
    }

    override fun onLoad(vararg objArr: Any?) {
        // Both observers are bound to this widget as owner; the numeric argument differs per
        // event.
        this.dataChannel.observe(this, CaptionTopInvadeEvent::class.java, AwS572S0100000_38_I1(this, 22))
        this.dataChannel.observe(this, CaptionTextTouchEvent::class.java, AwS572S0100000_38_I1(this, 23))
        hide()
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    override fun onUnload() {
        // The background is reset here so a recycled instance starts from a known color.
        this.contentView.setBackgroundColor(ResourceUtils.getColor(R.color.a2f))
        hide()
    }

}
