/*
 * Holds the data channel, callback, container and context that barrage renderers share, plus a
 * handler on the main looper whose messages come back to this object's handleMessage.
 * runOnMainThread runs an action at once when called on the main thread and otherwise posts it
 * through that handler.
 */
package app.ui

import app.listeners.FunctionRunnable
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel

abstract class BarrageRendererBase(
    val dataChannel: DataChannel?,
    val barrageCallback: BarrageCallback?,
    val container: FrameLayout?,
    val context: Context?
) : BarrageRenderer, Handler.Callback {
    val handler: BPEAHandler = BPEAHandler(Looper.getMainLooper(), this)

    fun runOnMainThread(action: () -> Unit) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            CallProxy.postToHandler(handler, FunctionRunnable(action, 123))
        } else {
            action()
        }
    }

    override fun render(request: RenderRequest) {
        throw NullPointerException()
    }

    override fun release() {
        throw NullPointerException()
    }
}
