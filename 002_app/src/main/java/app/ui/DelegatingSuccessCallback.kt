/*
 * Runs the wrapped onSuccess function when the CancelableJob reports completion, with no other
 * work.
 */
package app.ui

import kotlin.jvm.internal.AwS40S0310000_23_I1

class DelegatingSuccessCallback(onSuccess: AwS40S0310000_23_I1) : CancelableJob {
    @JvmField
    val onSuccess: Function0<Unit> = onSuccess

    override fun onCompleted() {
        onSuccess.invoke()
    }
}
