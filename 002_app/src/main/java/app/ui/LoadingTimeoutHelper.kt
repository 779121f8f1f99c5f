/*
 * Fades out a loading overlay once and notifies the host once, always on the main thread.
 * PoiLoadingView fills overlayView and contentView, resets dismissed and posts hideRunnable 5000
 * ms later. dismiss can be called from any thread and runs or posts doDismiss on the main-looper
 * handler.
 */
package app.ui

import app.callbacks.AlphaEndRunnable
import app.callbacks.DismissRunnable
import app.callbacks.HideRunnable
import android.os.Looper
import android.view.View
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import kotlin.Unit
import kotlin.jvm.functions.Function0

class LoadingTimeoutHelper {

    @JvmField var overlayView: View? = null
    @JvmField var contentView: View? = null
    @JvmField var dismissed: Boolean = false
    @JvmField var dispatchToHost: Boolean = false
    @JvmField var onDismissCallback: Function0<Unit>? = null
    @JvmField val handler = BPEAHandler(Looper.getMainLooper())
    @JvmField val hideRunnable = HideRunnable(this, 150)
    fun dismiss(
        dispatch: Boolean
    ) {
        when {
            Looper.myLooper() == Looper.getMainLooper() -> doDismiss(dispatch)
            else -> {
                UiHelpers.post(handler, DismissRunnable(this, dispatch, 7))
                return
            }
        }
    }

    fun doDismiss(dispatch: Boolean) {
        when {
            (dispatch && !dispatchToHost) -> {
                dispatchToHost = true

                handler.removeCallbacks(hideRunnable)

                onDismissCallback?.invoke()
                onDismissCallback = null
            }
        }
        when {
            // overlayView and contentView are cleared before the 350 ms fade. A repeated call
            // after dismissed is reset therefore finds no overlay and starts no second animation.
            !dismissed -> {
                dismissed = true
                overlayView?.let { placeholder ->
                    overlayView = null
                    val headerView = contentView
                    contentView = null
                    placeholder.animate()
                            .alpha(0F)
                            .setDuration(350)
                            .withEndAction(AlphaEndRunnable(headerView, placeholder, 66))
                            .start()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
