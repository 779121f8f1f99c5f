/*
 * A popup task enqueued by PermissionDialogHelper.requestVideoPermissions. On run, it requests the
 * permissions through requestPermissionsInternal, with a result handler built from onGranted,
 * onDenied and the dismissCallback. Unlike PermissionFallbackTask, it takes no cancel action.
 */
package app.ui

import com.bytedance.bpea.cert.token.TokenCert
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS151S0400000_14_I1
import kotlin.jvm.internal.AwS517S0100000_14_I1

class PermissionRequestTask(
    val activity: HostActivity,
    val permissions: Array<String>,
    val callback: PermissionResultCallback,
    val tokenCert: TokenCert,
    val onGranted: Function0<Unit>,
    val onDenied: Function0<Unit>
) : PopTask() {
    override fun getPriority(): Int = 0

    override fun createTaskInfo(): TaskContext? {
        return if (activity is HostActivity) TaskContext(activity, activity, null) else null
    }

    override fun runTask(taskContext: TaskContext, dismissCallback: DismissCallback) {
        // Bits 0x10 and 0x40 of 80 select the default action and the empty enterFrom. If
        // everything is granted already, all-zero results go straight to callback.
        PermissionDialogHelper.requestPermissionsInternal(PermissionDialogHelper, activity, permissions,
            AwS151S0400000_14_I1(activity, onGranted, dismissCallback, onDenied, 1),
            callback, tokenCert, AwS517S0100000_14_I1(dismissCallback, 280), 80)
    }
}
