/*
 * Runs the callback on the main thread for every StickerSetEvent, staying subscribed until its
 * lifecycle owner reaches ON_DESTROY, when it unregisters from the event bus. Callers must
 * register it on the bus and add it as a lifecycle observer.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.panel

import app.ui.EventBusHelper
import app.ui.StickerSetEvent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import org.greenrobot.eventbus.ThreadMode
import app.ui.Subscribe

class UseStickerSetObserver(val callback: () -> Unit) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            EventBusHelper.unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUseStickerSet(di: StickerSetEvent) {
        callback()
    }
}
