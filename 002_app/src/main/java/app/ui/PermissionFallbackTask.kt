/*
 * A popup task that, when run, starts a permission request through
 * PermissionDialogHelper.requestPermissionsInternal. Its result handler is built from the granted,
 * denied and cancel actions plus the task's dismissCallback. The task context puts the activity in
 * both of its first two positions.
 */
package app.ui

import com.bytedance.bpea.cert.token.TokenCert
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS517S0100000_14_I1
import kotlin.jvm.internal.AwS74S0500000_14_I1

class PermissionFallbackTask(
    val activity: HostActivity,
    val permissions: Array<String>,
    val callback: PermissionResultCallback,
    val tokenCert: TokenCert,
    val onGranted: Function0<Unit>,
    val onDenied: Function0<Unit>,
    val onCancel: Function0<Unit>
) : PopTask() {
    override fun getPriority(): Int = 0

    override fun createTaskInfo(): TaskContext? {
        return if (activity is HostActivity) TaskContext(activity, activity, null) else null
    }

    override fun runTask(taskContext: TaskContext, dismissCallback: DismissCallback) {
        // With defaults 80, bit 0x80 is clear, so the dismiss wrapper passed here stays the
        // finishing action. It runs at once when all permissions are already granted.
        PermissionDialogHelper.requestPermissionsInternal(PermissionDialogHelper, activity, permissions,
            AwS74S0500000_14_I1(onGranted, activity, onDenied, dismissCallback, onCancel, 0),
            callback, tokenCert, AwS517S0100000_14_I1(dismissCallback, 278), 80)
    }
}
