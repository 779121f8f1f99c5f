/*
 * A main-looper handler that unwraps each message object through HandlerHook and runs it as a
 * Runnable, between begin and end trace markers.
 */
package com.ss.android.ugc.feed.platform.cell.component.adaption

import android.os.Looper
import android.os.Message
import app.ui.TraceLogger
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook

class BlurHandler(looper: Looper) : BPEAHandler(looper) {

    override fun handleMessage(msg: Message) {
        TraceLogger.begin("BlurProcessor@b2c2.blurHandler$2$1")
        (HandlerHook.getMessageObj(msg.obj) as Runnable).run()
        TraceLogger.end("BlurProcessor@b2c2.blurHandler$2$1")
    }
}
