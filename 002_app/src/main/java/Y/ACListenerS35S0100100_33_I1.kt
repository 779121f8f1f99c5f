/*
 * Runs a stored click action at most once per interval. On each click it compares
 * SystemClock.uptimeMillis with a last-click time held in a shared object chosen by kind:
 * ClickThrottleState for kind 0 and ClickThrottleStateAlt for kind 1. Because that timestamp lives
 * outside the listener, every listener of the same kind throttles the others, not only repeated
 * taps on one view.
 */
package Y

import android.os.SystemClock
import android.view.View
import app.ui.ClickThrottleState
import app.ui.ClickThrottleStateAlt
import kotlin.jvm.internal.AwS567S0100000_33_I1

class ACListenerS35S0100100_33_I1 : View.OnClickListener {
    /**
     * Only 0 and 1 do anything when clicked; any other value makes onClick return without running
     * the action.
     */
    @JvmField
    val kind: Int

    @JvmField
    var intervalMillis: Long

    @JvmField
    var action: Any?

    constructor(intervalMillis: Long, function1: Function1<*, *>, kind: Int) {
        this.kind = kind
        this.intervalMillis = intervalMillis
        this.action = function1
    }

    /**
     * The interval defaults to 1000 ms. For kinds 0 and 1, onClick casts action to Function1<View,
     * *>, so the function stored here must accept a View.
     */
    constructor(function: AwS567S0100000_33_I1, kind: Int) {
        this.kind = kind
        this.intervalMillis = 1000L
        this.action = function
    }

    // Each kind uses its own shared last-click time; clicks sooner than intervalMillis after it are ignored.
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                onClickThrottled(this, view)
                return
            }
            1 -> {
                onClickThrottledAlt(this, view)
                return
            }
            else -> return
        }
    }

    companion object {
        @JvmStatic
        fun onClickThrottled(clickListener: ACListenerS35S0100100_33_I1, view: View) {
            val intervalMillis = clickListener.intervalMillis
            val uptimeMillis = SystemClock.uptimeMillis()
            // With a last click at 5000 and a 1000 ms interval, a click at 5800 is dropped (800 <
            // 1000), while a click at 6000 passes and becomes the new last-click time. Uptime does
            // not advance during deep sleep.
            if (uptimeMillis - ClickThrottleState.lastClickTime >= intervalMillis) {
                // The time is recorded before the action runs, so a click raised from inside the
                // action is throttled as well.
                ClickThrottleState.lastClickTime = uptimeMillis
                @Suppress("UNCHECKED_CAST")
                val function1 = clickListener.action as Function1<View, *>
                function1.invoke(view)
            }
        }

        @JvmStatic
        fun onClickThrottledAlt(clickListener: ACListenerS35S0100100_33_I1, view: View) {
            val intervalMillis = clickListener.intervalMillis
            val uptimeMillis = SystemClock.uptimeMillis()
            // Same check as above, but against the separate alternate timestamp, so kind 0 and
            // kind 1 clicks never block each other.
            if (uptimeMillis - ClickThrottleStateAlt.lastClickTime >= intervalMillis) {
                ClickThrottleStateAlt.lastClickTime = uptimeMillis
                @Suppress("UNCHECKED_CAST")
                val function1 = clickListener.action as Function1<View, *>
                function1.invoke(view)
            }
        }
    }
}
