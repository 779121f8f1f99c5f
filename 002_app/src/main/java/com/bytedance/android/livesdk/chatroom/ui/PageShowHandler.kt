/*
 * Handles the delayed page-show message that LiveStickerPropsDialog posts one second after its
 * view is created. On message 1 it marks the dialog's page loader as shown and checks the visible
 * grid items, with trace begin and end markers around the work.
 */
package com.bytedance.android.livesdk.chatroom.ui

import app.ui.TraceLogger

import android.os.Looper
import android.os.Message

import com.bytedance.bpea.transmit.delegate.BPEAHandler

class PageShowHandler(
    @JvmField val dialog: LiveStickerPropsDialog,
    looper: Looper
) : BPEAHandler(looper) {

    override fun handleMessage(msg: Message) {
        TraceLogger.begin("LiveStickerPropsDialog@b2ac.handlerPageShow$1")
        super.handleMessage(msg)
        // Delayed start of the page-show tracking
        if (msg.what == 1) {
            // Does nothing if the loader was never created.
            dialog.pageShowLoader?.let {
                it.pageShown = true
                it.checkVisibleItems()
            }
        }
        TraceLogger.end("LiveStickerPropsDialog@b2ac.handlerPageShow$1")
    }
}
