/*
 * Builds a permission popup task for a fragment. createRequest gives a popup context only while
 * the fragment has a context. When permission is granted, the task records that the popup was seen
 * before running the caller's callback.
 */
package app.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.AwS228S0300000_37_I1

@PermissionTag("connect_now_nearby_device_permission")
class ConnectNowPermissionRequest(
    val fragment: Fragment,
    onGranted: AwS228S0300000_37_I1,
) : BasePriorityTask() {
    val onGranted: (Dismissable) -> Unit = onGranted

    override fun getPriority(): Int = 0

    override fun createRequest(): PopupContext? {
        val context = fragment.context
        return if (context != null) PopupContext(context, fragment, null) else null
    }

    override fun onPermissionGranted(request: PopupContext, dismissable: Dismissable) {
        BleConnectNowStore.instance.value.userRepo.storeBoolean("has_seen_permission_popup", true)
        onGranted(dismissable)
    }
}
