/*
 * Holds the state shared with AppBarOffsetListener, which the constructor registers on the app bar
 * with this tracker. runOnMain runs a block inline on the main thread, otherwise posts it through
 * a handler bound to the main looper.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler

class AppBarStateTracker(appBarLayout: AppBarLayoutHost, isEnabledCheck: () -> Boolean) {

    var lastState: AppBarState? = null
    var lastDirection: AppBarDirection? = null
    val listeners = mutableSetOf<AppBarStateCallback>()
    val handler = BPEAHandler(Looper.getMainLooper())
    var lastOffset = Int.MIN_VALUE

    init {
        appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(isEnabledCheck, this))
    }


    fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block.invoke()
        } else {
            handler.post { block() }
        }
    }
}
