/*
 * Forwards each address domain event as a one-shot checkout effect: toasts become ShowToast, and
 * picker requests become OpenAddressPicker with the address list, current selection and
 * add-address flag.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutViewModel

    internal suspend fun CheckoutViewModel.bindDomainEventsStep1() {
        // collect suspends until the events flow completes, so callers should launch this in its
        // own coroutine rather than await it.
        this.addressState.events.collect { event ->
            when (event) {
                is AddressDomainEvent.ShowToast -> emit(
                    CheckoutEffect.ShowToast(
                        message = event.message
                    )
                )

                is AddressDomainEvent.OpenPicker -> emit(
                    CheckoutEffect.OpenAddressPicker(
                        addresses = event.addresses,
                        selectedAddressId = event.selectedAddressId,
                        supportAddAddress = event.supportAddAddress
                    )
                )
            }
        }
    }
