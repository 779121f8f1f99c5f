/*
 * Turns a permission result into a call on the optional Boolean callback, which gets true whatever
 * the grant results hold.
 */
package app.ui

class PermissionCallbackAdapter(private val callback: ((Boolean) -> Unit)?) : PermissionResultCallback {
    override fun onRequestPermissionsResult(request: PermissionRequest3, perms: Array<String>, grantResults: IntArray) {
        callback?.invoke(true)
    }
}
