/*
 * Reports the outcome of the address-associate prompt by sending the view model's request params
 * through AddressSuggestionHelper.sendSuggestions. Only a confirm sends true, and a confirm also
 * runs the optional onConfirm hook and requests a location first.
 */
package app.ui

import com.bytedance.bpea.basics.findCert
import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS625S0100000_30_I1

class AddressAssociateCallback(
    val viewModel: AddressAssociateViewModel,
    val onConfirm: Function0<Unit>?
) : AddressActionCallback {

    override fun onCancel() {
        AddressSuggestionHelper.sendSuggestions(viewModel.requestParams, false)
    }

    override fun onConfirm() {
        onConfirm?.invoke()
        // The callback is built from the view model before requestLocation runs, so the location
        // result goes back to that view model.
        val callback = AwS625S0100000_30_I1(viewModel, 16)
        findCert("bpea-ecom_address_map_locate", 1476395008, "svfi")
        // The first argument is null, and the result comes back only through the callback.
        AddressAuthState.requestLocation(null, callback)
        AddressSuggestionHelper.sendSuggestions(viewModel.requestParams, true)
    }

    override fun onError(err: String?) {
        AddressSuggestionHelper.sendSuggestions(viewModel.requestParams, false)
    }
}
