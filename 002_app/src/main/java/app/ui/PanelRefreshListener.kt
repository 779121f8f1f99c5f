/*
 * Forwards video output refreshes to the cutout panel on the main handler. The panel adds this
 * listener in onCreate and removes it in onDestroy, and only code 0 is posted.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.INLEListenerVideoOutput
import kotlin.jvm.internal.AwS78S0100100_38_I1

public final class PanelRefreshListener(
    private val canvasApiHolder: CutoutPanel3,
) : INLEListenerVideoOutput {
    override fun onRefresh(int: Int, cl: Long): Unit = when (int) {
        0 -> {
            val mainThreadRunnable = AwS78S0100100_38_I1(
                canvasApiHolder,
                cl,
                0
            )
            MainHandler3.post(0L, mainThreadRunnable)
        }

        else -> {
        }
    }
}
