/*
 * Waits for one StickerSetEvent, then detaches from the event bus and the host lifecycle before
 * passing the event to the default EventBus's LJIJ and running the callback. Callers must register
 * it on the bus and add it as a lifecycle observer; ON_DESTROY unregisters it if no event arrived.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.panel

import app.ui.AssemHost
import app.ui.EventBusHelper
import app.ui.StickerSetEvent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import app.ui.Subscribe

class UseStickerSetBeforeAssembleObserver(
    private val host: AssemHost,
    val callback: () -> Unit
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            EventBusHelper.unregister(this)
        }
    }

    // Handles only the first event, then detaches itself
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUseStickerSet(di: StickerSetEvent) {
        EventBusHelper.unregister(this)
        host.lifecycle.removeObserver(this)
        EventBus.getDefault().LJIJ(di)
        callback()
    }
}
