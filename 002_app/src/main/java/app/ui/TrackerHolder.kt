/*
 * Registers a first-screen probe on a shown view for the page state's current batch. While the
 * view has no width or height, it posts a deferred probe to the view and tries again later.
 */
package app.ui

import android.os.Looper
import android.view.View
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS80S1200000_15_I1

class TrackerHolder(val pageState: TrackerState) {
    val handler = BPEAHandler(Looper.getMainLooper())

    val debouncedAction = DebouncedAction(AwS518S0100000_15_I1(this, 1484))

    fun registerProbe(view: View?, retryCount: Int, callback: Function0<*>) {
        // Without a batch id or a shown view, nothing is registered.
        val batchId = pageState.batchId ?: return
        if (view == null || !view.isShown()) return
        // Until the view has a size, post the probe again, at most three times.
        if (retryCount < 3 && (view.width <= 0 || view.height <= 0)) {
            val deferMessage = "[Bridge] registerFirstScreenProbe DEFER: w=${view.width} h=${view.height} retry=${retryCount + 1}"
            HandlerHook.viewPost(view, DeferredProbe(view, this, view, callback, retryCount))
            return
        }
        val probeMessage = "[Bridge] registerFirstScreenProbe batchId=${StringTruncator.truncate(8, batchId)} retry=$retryCount w=${view.width} h=${view.height}"
        // The callback and the batch id are carried with the registration.
        TtiProbe.register(view, AwS80S1200000_15_I1(callback, this, batchId, 11))
    }

    companion object {
        const val INITIAL_RETRY = 0
    }
}
