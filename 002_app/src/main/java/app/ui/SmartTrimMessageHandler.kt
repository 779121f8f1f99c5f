/*
 * Relays frame-interpolator ticks to the panel by passing msg.arg1 into a state update, and does
 * nothing while no panel callback is attached.
 */
package app.ui

import android.os.Message
import kotlin.jvm.internal.AwS23S0001000_23_I1

internal class SmartTrimMessageHandler(val session: SmartTrimSession) : MessageCallback {
    override fun handleMsg(msg: Message) {
        session.panelCallback?.let { callback ->
            val currentMs = msg.arg1
            callback.panel.setState(AwS23S0001000_23_I1(currentMs, 34))
        }
    }
}
