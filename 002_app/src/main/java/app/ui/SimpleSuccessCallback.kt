/*
 * Runs the wrapped callback when the CancelableJob reports completion, and does nothing else.
 */
package app.ui

import kotlin.jvm.internal.AwS40S0310000_23_I1

class SimpleSuccessCallback(callback: AwS40S0310000_23_I1) : CancelableJob {
    @JvmField
    val callback: Function0<Unit> = callback

    override fun onCompleted() {
        callback.invoke()
    }
}
