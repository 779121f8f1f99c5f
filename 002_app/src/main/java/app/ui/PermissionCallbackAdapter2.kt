/*
 * Wraps a function that takes permissions and then grant results, so that it can serve as a
 * PermissionResultCallback, whose method receives them in the opposite order.
 */
package app.ui

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS267S0300000_14_I1

class PermissionCallbackAdapter2(
    handler: AwS267S0300000_14_I1
) : PermissionResultCallback {
    val handler: Function2<Array<String>, IntArray, Unit> = handler

    override fun onRequestPermissionsResult(grantResults: IntArray, permissions: Array<String>) {
        handler.invoke(permissions, grantResults)
    }
}
