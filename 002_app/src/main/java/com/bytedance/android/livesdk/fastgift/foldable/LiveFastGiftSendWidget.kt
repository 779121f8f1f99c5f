/*
 * Drives a popup widget for sending a fast gift. Loading binds the popup's child views, wires the
 * outside-tap and close handlers, and subscribes to a show event and to the gift dialog visibility
 * channel, then leaves the widget hidden. Hiding drops the popup config and replaces the state
 * with a fresh FastGiftState. Unloading removes the observers and clears the init flag, so the
 * next load binds the views again.
 */
package com.bytedance.android.livesdk.fastgift.foldable

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AnimatedImageView
import app.ui.FastGiftConfig
import app.ui.FastGiftPopupView
import app.ui.FastGiftState
import app.ui.PopupTapListener
import app.StyledTextView
import app.ViewUtils
import com.bytedance.android.live.gift.GiftDialogVisibilityChannel
import com.bytedance.android.livesdk.FastGiftSendWidgetShowEvent
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget
import kotlin.jvm.internal.AwS556S0100000_22_I1
import online.lihon.tiktok.R
import Y.ACListenerS149S0100000_22_I1

class LiveFastGiftSendWidget : LiveRecyclableWidget() {

    var popupView: FastGiftPopupView? = null
    var popupState: FastGiftConfig? = null
    var closeView: View? = null
    var titleView: AnimatedImageView? = null
    var nameView: StyledTextView? = null
    var maxCount: Int = 0
    var slot: Int = 0
    /**
     * Guards the one-time view lookup in onLoad, and onUnload sets it back to false.
     */
    var initialized: Boolean = false
    var state: FastGiftState = FastGiftState()

    override fun onInit(args: Array<Any?>) = Unit

    override fun onLoad(args: Array<Any?>) {
        popupView = view as? FastGiftPopupView
        // The outside-tap listener is set on every load, outside the initialized guard, so it is
        // bound again after each reload.
        popupView?.let { c ->
            c.setOnOutsideTap(PopupTapListener(this))
            if (!initialized) {
                initialized = true
                closeView = c.findViewById(R.id.i5m)
                titleView = c.findViewById(R.id.i5l)
                nameView = c.findViewById(R.id.i5k)
                closeView?.let { inv ->
                    ViewUtils.bindClickListener(ACListenerS149S0100000_22_I1(this, 44), inv)
                }
            }
        }
        // Both observers use the widget itself as owner, which lets onUnload remove them with
        // removeObserver(this).
        dataChannel?.run {
            observeEvent(FastGiftSendWidgetShowEvent::class.java, this@LiveFastGiftSendWidget, AwS556S0100000_22_I1(this@LiveFastGiftSendWidget, 135))
            observe(this@LiveFastGiftSendWidget, GiftDialogVisibilityChannel::class.java, AwS556S0100000_22_I1(this@LiveFastGiftSendWidget, 136))
        }
        // This calls the parent hide directly, so loading ends hidden without the popupState and
        // state reset that the override below performs.
        super.hide()
    }

    override fun hide() {
        popupState = null
        state = FastGiftState()
        popupView?.setPopupBounds(null)
        closeView?.let { v -> ViewUtils.setVisibility(8, v) }
        super.hide()
    }

    override fun getLayoutId(): Int = R.layout.i84

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) = super.onStateChanged(owner, event)

    override fun onUnload() {
        dataChannel?.removeObserver(this)
        popupState = null
        initialized = false
    }
}
