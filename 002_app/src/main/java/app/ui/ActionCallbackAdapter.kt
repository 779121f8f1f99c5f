/*
 * Wraps a no-argument callback as a DismissCallback and calls it on each onAction.
 */
package app.ui

import kotlin.jvm.internal.AFwS141S0000000_20_I1

class ActionCallbackAdapter(
    callback: AFwS141S0000000_20_I1
) : DismissCallback {
    val callback: Function0<Unit> = callback

    override fun onAction() {
        callback()
    }
}
