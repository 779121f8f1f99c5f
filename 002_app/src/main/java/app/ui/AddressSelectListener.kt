/*
 * Handles a picked address. It stores the address in the fragment's view model, copies it into the
 * state's association, and then calls LJLLJ on the safe fragment manager. When ExperimentFlags26
 * is on and LJLJJI returns true, the call is posted to the main handler instead.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import Y.ARunnableS81S0200000_30_I1

class AddressSelectListener(
    val fragment: AddressAssociateFragment
) : AddressSelectCallbackBase() {

    override fun onAddressSelected(address: Address) {
        val viewModel = fragment.viewModel
        viewModel.selectedAddress = address
        // setState copies the current state with only association replaced, so the other state
        // fields keep their values.
        viewModel.setState { copy(association = address) }
        val safeFragmentManager = fragment.safeFragmentManager
        if (ExperimentFlags26.isFlagEnabled()) {
            if (safeFragmentManager != null) {
                val fragment = this@AddressSelectListener.fragment
                if (safeFragmentManager.LJLJJI()) {
                    ViewUtils.post(
                        fragment.mainHandler,
                        ARunnableS81S0200000_30_I1(safeFragmentManager, safeFragmentManager, 16)
                    )
                } else {
                    safeFragmentManager.LJLLJ(0, "address_associate_fragment")
                }
            }
            // Returning here stops the flagged path from also reaching the unflagged LJLLJ call
            // below.
            return
        }
        if (safeFragmentManager != null) {
            safeFragmentManager.LJLLJ(0, "address_associate_fragment")
        }
    }
}
