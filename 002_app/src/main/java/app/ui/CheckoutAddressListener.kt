/*
 * Forwards address-book callbacks to a CheckoutFragment and its view model. A user pick is
 * reported, tagged with a change source and confirmed. Add, edit and delete events are compared
 * with the fragment's currentSelectedAddressId, and each one either calls refreshAddress with a
 * reason string and a clearWhenMissing flag or is skipped. The view model's source event is always
 * set before the confirmation or refresh that follows it, and every path builds a trace message
 * first.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutStoredUserAddress
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutFragment

/**
 * The fragment is held as a plain Java field, and each callback reads its current state at call
 * time.
 */
class CheckoutAddressListener(@JvmField val fragment: CheckoutFragment) : AddressListener {

    /**
     * A null address counts as a failed selection: it is reported with false and then dropped, so
     * nothing is confirmed.
     */
    override fun onAddressSelected(address: CheckoutStoredUserAddress?) {
        val cf = fragment
        // Trace messages are only built and released; nothing writes them out.
        StringBuilderUtils.obtain()
            .append("address.selected addressId=")
            .append(address?.id ?: "")
            .append(" currentSelectedAddressId=")
            .append(cf.currentSelectedAddressId ?: "")
            .let { StringBuilderUtils.release(it) }
        cf.viewModel.reportRefreshResult("user_select", address != null)
        if (address == null) return
        // The source is set first, so the view model already holds USER_SELECT when
        // onAddressConfirmed runs.
        cf.viewModel.setSourceEvent(AddressChangeSource.USER_SELECT)
        cf.viewModel.onAddressConfirmed(address)
    }

    /**
     * Routes callbacks by eventType. The trace text labels 0 as new, 1 as modified and 2 as
     * delete. Any other value matches no branch, so only the opening trace is built.
     */
    override fun onAddressEvent(eventType: Int, addressId: String?) {
        val cf = fragment
        StringBuilderUtils.obtain()
            .append("address.changed eventType=")
            .append(eventType)
            .append(" addressId=")
            .append(addressId ?: "")
            .append(" currentSelectedAddressId=")
            .append(cf.currentSelectedAddressId ?: "")
            .append(" hasResolvedInitialAddress=")
            .append(cf.hasResolvedInitialAddress)
            .let { StringBuilderUtils.release(it) }
        when (eventType) {
            1 -> {
                // The edit is reported as user_edit=true before the id comparison, so it is
                // recorded even when the refresh is skipped.
                cf.viewModel.reportRefreshResult("user_edit", true)
                // Only an edit of the selected address refreshes. Because this is plain equality,
                // a null selection and a null callback id also match and refresh.
                if (cf.currentSelectedAddressId == addressId) {
                    cf.viewModel.setSourceEvent(AddressChangeSource.USER_EDIT)
                    StringBuilderUtils.obtain()
                        .append("address.changed.routeRefresh event=modified")
                        .append(" clearWhenMissing=false")
                        .append(" currentSelectedAddressId=")
                        .append(cf.currentSelectedAddressId ?: "")
                        .append(" callbackAddressId=")
                        .append(addressId ?: "")
                        .let { StringBuilderUtils.release(it) }
                    // Passes clearWhenMissing=false, while the delete branch passes true.
                    cf.refreshAddress("addressChanged.modified", clearWhenMissing = false)
                } else {
                    StringBuilderUtils.obtain()
                        .append("address.changed.skipRefresh event=modified")
                        .append(" reason=selectedAddressMismatch")
                        .append(" currentSelectedAddressId=")
                        .append(cf.currentSelectedAddressId ?: "")
                        .append(" callbackAddressId=")
                        .append(addressId ?: "")
                        .let { StringBuilderUtils.release(it) }
                }
            }
            2 -> {
                // A null or blank id is rejected first, so the equality test below can never match
                // a null selection against a null id.
                if (addressId.isNullOrBlank()) {
                    StringBuilderUtils.obtain()
                        .append("address.changed.skipRefresh event=delete")
                        .append(" reason=missingCallbackAddressId")
                        .append(" currentSelectedAddressId=")
                        .append(cf.currentSelectedAddressId ?: "")
                        .let { StringBuilderUtils.release(it) }
                    return
                }
                // Deleting an address other than the selected one leaves the checkout untouched.
                if (cf.currentSelectedAddressId != addressId) {
                    StringBuilderUtils.obtain()
                        .append("address.changed.skipRefresh event=delete")
                        .append(" reason=selectedAddressMismatch")
                        .append(" currentSelectedAddressId=")
                        .append(cf.currentSelectedAddressId ?: "")
                        .append(" callbackAddressId=")
                        .append(addressId)
                        .let { StringBuilderUtils.release(it) }
                    return
                }
                // The change source is cleared rather than set, and no refresh result is reported
                // for a delete.
                cf.viewModel.setSourceEvent(null)
                StringBuilderUtils.obtain()
                    .append("address.changed.routeRefresh event=delete")
                    .append(" clearWhenMissing=true")
                    .append(" currentSelectedAddressId=")
                    .append(cf.currentSelectedAddressId ?: "")
                    .append(" callbackAddressId=")
                    .append(addressId)
                    .let { StringBuilderUtils.release(it) }
                cf.refreshAddress("addressChanged.delete", clearWhenMissing = true)
            }
            0 -> {
                // A new address triggers a refresh only when nothing is selected yet, whatever
                // addressId holds. For example, a selection of null or "" refreshes, while a
                // selection of "abc" skips.
                if (!cf.currentSelectedAddressId.isNullOrBlank()) {
                    StringBuilderUtils.obtain()
                        .append("address.changed.skipRefresh event=new")
                        .append(" reason=selectedAddressAlreadyExists")
                        .append(" currentSelectedAddressId=")
                        .append(cf.currentSelectedAddressId ?: "")
                        .append(" callbackAddressId=")
                        .append(addressId ?: "")
                        .let { StringBuilderUtils.release(it) }
                } else {
                    // user_add is reported only on the refresh path, unlike user_edit above, which
                    // is reported before the check.
                    cf.viewModel.reportRefreshResult("user_add", true)
                    cf.viewModel.setSourceEvent(AddressChangeSource.USER_ADD)
                    StringBuilderUtils.obtain()
                        .append("address.changed.routeRefresh event=new")
                        .append(" clearWhenMissing=false")
                        .append(" currentSelectedAddressId=")
                        .append(cf.currentSelectedAddressId ?: "")
                        .append(" callbackAddressId=")
                        .append(addressId ?: "")
                        .let { StringBuilderUtils.release(it) }
                    cf.refreshAddress("addressChanged.new", clearWhenMissing = false)
                }
            }
        }
    }
}
