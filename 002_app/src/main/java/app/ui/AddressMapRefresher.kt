/*
 * Refreshes the address map by launching AddressRefreshLauncher on the current
 * AddressAssociateFragment with the view model's request params.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateViewModel
import kotlin.jvm.internal.AwS564S0100000_30_I1

class AddressMapRefresher(
    val viewModel: AddressAssociateViewModel
) : AddressMapRefreshCallback {

    override fun refresh() {
        val requestParams = viewModel.requestParams
        val currentFragment = AddressAssociateFragment.currentFragment
        // If no fragment is current, the refresh is skipped without any notice.
        if (currentFragment != null) {
            AddressRefreshLauncher().launch(currentFragment, AwS564S0100000_30_I1(requestParams, 542))
        }
    }
}
