/*
 * Publishes a JumpEvent built from the code and bundle to the shared jump state.
 */
package app.ui

import android.os.Bundle

internal class JumpModuleTask(private val code: Int, private val args: Bundle) {
    /**
     * This run is not suspending and returns as soon as the value is set.
     */
    fun run() {
        JumpStateHolder.jumpState.value = JumpEvent(code, args)
    }
}
