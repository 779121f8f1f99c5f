/*
 * Forwards video output refresh events to the player control fragment on the main handler. Only
 * event code 0 is acted on, and every other code is ignored.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.INLEListenerVideoOutput
import kotlin.jvm.internal.AwS78S0100100_38_I1

public final class VOListener(
    private val canvasApiHolder: PlayerControlFragment,
) : INLEListenerVideoOutput {
    override fun onRefresh(int: Int, l: Long): Unit = when (int) {
        0 -> {
            MainHandler3.post(
                0L,
                AwS78S0100100_38_I1(
                    canvasApiHolder,
                    l,
                    1
                )
            )
        }

        else -> {
        }
    }
}
