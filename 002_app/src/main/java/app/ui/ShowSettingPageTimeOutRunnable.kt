/*
 * Runnable that, when run, finishes a play entity with the TIME_OUT reason, using the session and
 * element given at construction.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.util.finishPlay
import com.bytedance.android.livesdk.util.observeLifecycleEnd

class ShowSettingPageTimeOutRunnable(
    val playEntity: BasePlayEntity,
    val session: CoHostSession?,
    var element: PlayElement?,
    var lifecycleOwner: LifecycleOwner?,
) : Runnable {
    init {
        val lifecycleOwner = this.lifecycleOwner
        if (lifecycleOwner != null) {
            // Drop the owner reference once its lifecycle has ended.
            lifecycleOwner.observeLifecycleEnd { this.lifecycleOwner = null }
        }
    }

    override fun run() {
        TraceLogger.begin("ShowSettingPageTimeOutRunnable@56d4.run")
        try {
            // Throwables that ExceptionFilter.check accepts are swallowed; any other throwable is
            // rethrown to the caller.
            this.playEntity.finishPlay(this.session, this.element, PlayEndReason.TIME_OUT)
        } catch (throwable: Throwable) {
            if (!ExceptionFilter.check(throwable)) {
                throw throwable
            }
        }
        TraceLogger.end("ShowSettingPageTimeOutRunnable@56d4.run")
    }

}
