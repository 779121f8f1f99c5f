/*
 * Runs a permission request as a popup task. When run, it passes the permissions to
 * PermissionDialogHelper.requestPermissionsInternal together with a PermissionResultCallback2 that
 * holds the validator, the labels and the granted, denied and cancel actions. The dismissCallback
 * given to runTask goes both into that result callback and, wrapped, into the finishing action.
 */
package app.ui

import Y.AObjectS314S0100000_31_I1
import Y.AObjectS55S0000000_31_I1
import Y.AObjectS96S0100000_31_I1
import com.bytedance.bpea.cert.token.TokenCert
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS517S0100000_14_I1

class PermissionCheckTask(
    activity: HostActivity,
    tokenCert: TokenCert,
    callback: RecordPermissionCallback,
    permissionLabels: Map<String, String>,
    onGranted: AObjectS55S0000000_31_I1,
    onDenied: AObjectS96S0100000_31_I1,
    onCancel: AObjectS96S0100000_31_I1,
    permissionValidator: AObjectS314S0100000_31_I1,
    permissions: Array<String>
) : PopTask() {
    val activity: HostActivity = activity
    val permissions: Array<String> = permissions
    val callback: PermissionResultCallback = callback
    val tokenCert: TokenCert = tokenCert
    val permissionValidator: Function1<Array<String>, Boolean> = permissionValidator
    val permissionLabels: Map<String, String> = permissionLabels
    val onGranted: Function0<Unit> = onGranted
    val onDenied: Function0<Unit> = onDenied
    val onCancel: Function0<Unit> = onCancel

    override fun getPriority(): Int = 0

    override fun createTaskInfo(): TaskContext? {
        return if (activity is HostActivity) TaskContext(activity, activity, null) else null
    }

    /**
     * The value 80 is 0x40 plus 0x10, so requestPermissionsInternal uses an empty enterFrom and
     * its own default action. Bit 0x80 stays clear, so the dismissCallback wrapper passed here is
     * kept as onFinish; it runs at once when every permission is already granted.
     */
    override fun runTask(taskContext: TaskContext, dismissCallback: DismissCallback) {
        PermissionDialogHelper.requestPermissionsInternal(PermissionDialogHelper, activity, permissions,
            PermissionResultCallback2(permissionValidator, callback, activity, permissions, permissionLabels,
                onGranted, dismissCallback, onDenied, onCancel),
            callback, tokenCert, AwS517S0100000_14_I1(dismissCallback, 279), 80)
    }
}
