/*
 * Handles DistrictFragment actions. Confirm calls getSecondaryAction. Cancel and error each show a
 * toast with their own string resource and then bind a ViewActionFactory action to the view.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictFragment
import kotlin.jvm.internal.AwS126S1100000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1

class DistrictErrorCallback(val fragment: DistrictFragment) : AddressActionCallback {

    override fun onConfirm() {
        fragment.getSecondaryAction()
    }

    override fun onCancel() {
        val toast = ToastBuilder(fragment)
        toast.setText(fragment.getString(2131833492))
        toast.show()
        fragment.view?.bind(ViewActionFactory(), AwS564S0100000_30_I1(fragment, 40))
    }

    override fun onError(err: String?) {
        val toast = ToastBuilder(fragment)
        toast.setText(fragment.getString(2131833493))
        toast.show()
        // The err text is passed into the bound action along with the fragment. No binding happens
        // if the view is null.
        fragment.view?.bind(ViewActionFactory(), AwS126S1100000_30_I1(err, fragment, 1))
    }
}
