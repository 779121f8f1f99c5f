/*
 * Shows a stream-info title inside a recyclable live widget. onInit binds the title view, and
 * onLoad subscribes to three data-channel event types and sets the background and a click
 * listener. onUnload hides the widget and clears the title text and stateHolder, so a reused
 * instance starts blank.
 */
package com.bytedance.android.livesdk.function

import app.ui.ResourceUtils
import app.ui.StyledTextView
import app.ui.ViewUtils

import Y.ACListenerS165S0100000_38_I1

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.liveinteract.api.InteractStateChangeEvent
import com.bytedance.android.live.liveinteract.api.LinkInteractMixStreamTypeChannel
import com.bytedance.android.livesdk.dataChannel.StreamInfoEvent
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget

import kotlin.jvm.internal.AwS552S0100000_18_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1

import online.lihon.tiktok.R

class StreamInfoWidget : LiveRecyclableWidget() {
    var titleView: StyledTextView? = null

    var stateHolder: Any? = null

    override fun onInit(args: Array<Any?>) {
        titleView = findViewById(R.id.xg8) as StyledTextView?
    }

    override fun onLoad(args: Array<Any?>) {
        // Subscriptions use this widget as lifecycle owner. When dataChannel is null, no event is
        // observed.
        dataChannel?.observe(this, LinkInteractMixStreamTypeChannel::class.java, AwS552S0100000_18_I1(this, 416))
        dataChannel?.let { channel ->
            channel.observe(this, InteractStateChangeEvent::class.java, AwS552S0100000_18_I1(this, 417))
            channel.observe(this, StreamInfoEvent::class.java, AwS568S0100000_34_I1(this, 34))
        }

        view?.setBackgroundDrawable(ResourceUtils.getColorDrawable(R.color.b_))
        ViewUtils.setOnClickListener(
            titleView,
            ACListenerS165S0100000_38_I1(this, 38)
        )
    }

    override fun onUnload() {
        hide()
        titleView!!.setText("")
        // Cleared so that state from an earlier load does not carry into the next use of the
        // widget.
        stateHolder = null
    }

    override fun getLayoutId(): Int = R.layout.hwp

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only delegates to the base class.
        super.onStateChanged(source, event)
    }
}
