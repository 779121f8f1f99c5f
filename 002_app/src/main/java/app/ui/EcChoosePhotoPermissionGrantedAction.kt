/*
 * When invoked, it ignores both arguments, updates the activity's permission view model state, and
 * then runs the optional callback if one was given.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.selector.EcChoosePhotoActivity
import kotlin.jvm.internal.AwS398S0200000_33_I1

class EcChoosePhotoPermissionGrantedAction(
    val activity: EcChoosePhotoActivity,
    val callback: (() -> Unit)?
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val permissionVM = activity.obtainPermissionVM()
        activity.let {
            permissionVM.setState(AwS398S0200000_33_I1(permissionVM, it, 207))
        }
        callback?.invoke()
    }
}
