/*
 * Handles the same address callbacks for OnestepCheckoutFragment. A user pick is reported and
 * confirmed through checkoutViewModel. New, modified and delete events are matched against
 * selectedAddressId and either routed to the static OnestepCheckoutFragment.refreshAddress or
 * skipped. The view model is nullable here, so each report, source-event and confirm call does
 * nothing while it is null, yet the refresh itself still runs. Each path builds a trace message
 * first.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutStoredUserAddress
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep.OnestepCheckoutFragment

/**
 * The fragment is kept as a public Java field, and each callback reads selectedAddressId and
 * checkoutViewModel from it at call time.
 */
class OnestepAddressListener(@JvmField val fragment: OnestepCheckoutFragment) : AddressListener {

    /**
     * A null address is reported as user_select=false and then ignored. A non-null one gets
     * USER_SELECT set before onAddressConfirmed, so the confirmation runs with that source already
     * in place.
     */
    override fun onAddressSelected(address: CheckoutStoredUserAddress?) {
        val fg = fragment
        // Trace messages are only built and released; nothing writes them out.
        StringBuilderUtils.obtain()
            .append("onestep.address.selected addressId=")
            .append(address?.id ?: "")
            .append(" currentSelectedAddressId=")
            .append(fg.selectedAddressId ?: "")
            .let { StringBuilderUtils.release(it) }
        fg.checkoutViewModel?.reportRefreshResult("user_select", address != null)
        if (address == null) return
        fg.checkoutViewModel?.setSourceEvent(AddressChangeSource.USER_SELECT)
        fg.checkoutViewModel?.onAddressConfirmed(address)
    }

    /**
     * Branches on eventType, checking delete first. Values other than 0, 1 and 2 only build the
     * opening trace.
     */
    override fun onAddressEvent(eventType: Int, addressId: String?) {
        val fg = fragment
        StringBuilderUtils.obtain()
            .append("onestep.address.changed eventType=")
            .append(eventType)
            .append(" addressId=")
            .append(addressId ?: "")
            .append(" currentSelectedAddressId=")
            .append(fg.selectedAddressId ?: "")
            .let { StringBuilderUtils.release(it) }
        when (eventType) {
            2 -> {
                // Refreshes only when the id is present and equals the selection. Because the
                // blank test comes first, a null id with a null selection falls to the missing-id
                // branch instead of refreshing.
                if (addressId.isNullOrBlank().not() &&
                    fg.selectedAddressId == addressId
                ) {
                    // Clears the change source before a delete refresh; no refresh result is
                    // reported for deletes.
                    fg.checkoutViewModel?.setSourceEvent(null)
                    StringBuilderUtils.obtain()
                        .append("onestep.address.routeRefresh event=delete")
                        .append(" clearWhenMissing=true")
                        .append(" currentSelectedAddressId=")
                        .append(fg.selectedAddressId ?: "")
                        .append(" callbackAddressId=")
                        .append(addressId)
                        .let { StringBuilderUtils.release(it) }
                    // The boolean sits where the trace says clearWhenMissing=true, and the last
                    // argument differs from the one in the other two refresh calls.
                    OnestepCheckoutFragment.refreshAddress(
                        fg, true, "addressChanged.delete", 4
                    )
                } else if (addressId.isNullOrBlank()) {
                    StringBuilderUtils.obtain()
                        .append("onestep.address.skipRefresh event=delete")
                        .append(" reason=missingCallbackAddressId")
                        .append(" currentSelectedAddressId=")
                        .append(fg.selectedAddressId ?: "")
                        .let { StringBuilderUtils.release(it) }
                } else {
                    StringBuilderUtils.obtain()
                        .append("onestep.address.skipRefresh event=delete")
                        .append(" reason=selectedAddressMismatch")
                        .append(" currentSelectedAddressId=")
                        .append(fg.selectedAddressId ?: "")
                        .append(" callbackAddressId=")
                        .append(addressId)
                        .let { StringBuilderUtils.release(it) }
                }
            }
            1 -> {
                // This is plain equality, so a null selection and a null id also count as a match
                // and refresh.
                if (fg.selectedAddressId == addressId) {
                    StringBuilderUtils.obtain()
                        .append("onestep.address.routeRefresh event=modified")
                        .append(" clearWhenMissing=false")
                        .append(" currentSelectedAddressId=")
                        .append(fg.selectedAddressId ?: "")
                        .append(" callbackAddressId=")
                        .append(addressId ?: "")
                        .let { StringBuilderUtils.release(it) }
                    // Unlike the standard checkout listener, user_edit is reported only when the
                    // edited address is the selected one.
                    fg.checkoutViewModel?.reportRefreshResult("user_edit", true)
                    fg.checkoutViewModel?.setSourceEvent(AddressChangeSource.USER_EDIT)
                    // Called even when checkoutViewModel is null, in which case the report and
                    // source update above were skipped.
                    OnestepCheckoutFragment.refreshAddress(
                        fg, false, "addressChanged.modified", 1
                    )
                } else {
                    StringBuilderUtils.obtain()
                        .append("onestep.address.skipRefresh event=modified")
                        .append(" reason=selectedAddressMismatch")
                        .append(" currentSelectedAddressId=")
                        .append(fg.selectedAddressId ?: "")
                        .append(" callbackAddressId=")
                        .append(addressId ?: "")
                        .let { StringBuilderUtils.release(it) }
                }
            }
            0 -> {
                // A new address refreshes only when no address is selected, whatever addressId
                // holds. For example, a selectedAddressId of "abc" skips the refresh, while null
                // or blank refreshes.
                if (fg.selectedAddressId.isNullOrBlank()) {
                    StringBuilderUtils.obtain()
                        .append("onestep.address.routeRefresh event=new")
                        .append(" clearWhenMissing=false")
                        .append(" currentSelectedAddressId=")
                        .append(fg.selectedAddressId ?: "")
                        .append(" callbackAddressId=")
                        .append(addressId ?: "")
                        .let { StringBuilderUtils.release(it) }
                    // user_add is reported and USER_ADD is set before the refresh call, matching
                    // the modified branch.
                    fg.checkoutViewModel?.reportRefreshResult("user_add", true)
                    fg.checkoutViewModel?.setSourceEvent(AddressChangeSource.USER_ADD)
                    OnestepCheckoutFragment.refreshAddress(
                        fg, false, "addressChanged.new", 1
                    )
                } else {
                    StringBuilderUtils.obtain()
                        .append("onestep.address.skipRefresh event=new")
                        .append(" reason=selectedAddressAlreadyExists")
                        .append(" currentSelectedAddressId=")
                        .append(fg.selectedAddressId ?: "")
                        .append(" callbackAddressId=")
                        .append(addressId ?: "")
                        .let { StringBuilderUtils.release(it) }
                }
            }
        }
    }
}
