/*
 * Ignores the result it receives and updates the activity's permission view model state with the
 * same arguments the permission-granted action uses.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.selector.EcChoosePhotoActivity
import kotlin.jvm.internal.AwS398S0200000_33_I1

class EcPermissionResultCallback<O>(
    val activity: EcChoosePhotoActivity
) : ResultCallback<O> {
    override fun onResult(result: O) {
        val permissionVM = activity.obtainPermissionVM()
        activity.let {
            permissionVM.setState(AwS398S0200000_33_I1(permissionVM, it, 207))
        }
    }
}
