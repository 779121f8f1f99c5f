/*
 * Forwards video output refreshes with status 0 to a zero-delay main-handler task that carries
 * this listener, the time and the presenter; other statuses are ignored.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.INLEListenerVideoOutput
import kotlin.jvm.internal.AwS26S0200100_23_I1

class SmartTrimVideoOutputListener2(
    val presenter: SmartTrimPanelPresenter
) : INLEListenerVideoOutput {
    @Volatile
    var lastRefreshTime: Long = 0L

    override fun onRefresh(status: Int, time: Long) {
        if (status != 0) return

        MainHandler3.postDelayed(0L, AwS26S0200100_23_I1(this, time, presenter, 1))
    }
}
