/*
 * Decides what happens once a permission request returns. The denied part of the results is given
 * to a validator. If the validator accepts it, the raw results go to the wrapped callback.
 * Otherwise an explanation dialog is shown whose sure, deny and cancel buttons each run the
 * matching action together with the dismiss scope.
 */
package app.ui

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS410S0200000_14_I1

class PermissionResultCallback2(
    val permissionValidator: Function1<Array<String>, Boolean>,
    val callback: PermissionResultCallback,
    val activity: HostActivity,
    val permissions: Array<String>,
    val permissionLabels: Map<String, String>,
    val onGranted: Function0<Unit>,
    val scope: DismissCallback,
    val onDenied: Function0<Unit>,
    val onCancel: Function0<Unit>
) : FunctionBase(2), Function2<Array<String>, IntArray, Unit> {
    override fun invoke(requestedPermissions: Array<String>, grantResults: IntArray) {
        // The validator and the dialog message see only the denied permissions. The dialog itself
        // is logged and handled for the full permissions field.
        val deniedPermissions = PermissionUtils3.filterDenied(grantResults, requestedPermissions)
        if (permissionValidator.invoke(deniedPermissions)) {
            // The argument order flips here, because the callback takes grant results first.
            callback.onRequestPermissionsResult(grantResults, requestedPermissions)
        } else {
            // Not accepted by the validator: explain the denied permissions in a dialog.
            PermissionDialogHelper.showPermissionDialog(activity, permissions, activity.getString(2131850846),
                PermissionDialogHelper.buildPermissionMessage(activity, permissionLabels, deniedPermissions),
                AwS410S0200000_14_I1(scope, onGranted, 36), AwS410S0200000_14_I1(scope, onDenied, 37),
                AwS410S0200000_14_I1(scope, onCancel, 38), "")
        }
    }
}
