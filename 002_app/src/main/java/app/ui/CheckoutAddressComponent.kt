/*
 * Keeps the selected shipping address as observable state and announces changes on a separate
 * event flow. updateAddress derives the phase from whether an address is present. If both the
 * address and the phase are unchanged, it returns without doing anything. Otherwise it replaces
 * the state and emits AddressChanged. State starts as RESOLVING with no address, so the first call
 * always updates.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutStoredUserAddress
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class CheckoutAddressComponent {

    private val stateHolder = MutableStateFlow(CheckoutShippingAddressState())
    val stateFlow: StateFlow<CheckoutShippingAddressState> = stateHolder.asStateFlow()

    /**
     * There is no replay and one extra slot, so tryEmit never suspends. An event emitted while no
     * one collects is lost.
     */
    private val eventChannel = MutableSharedFlow<CheckoutAddressEvent>(extraBufferCapacity = 1)
    val eventFlow: SharedFlow<CheckoutAddressEvent> = eventChannel.asSharedFlow()

    var addressSynced: Boolean = false

    fun updateAddress(address: CheckoutStoredUserAddress?) {
        val previousToken = stateHolder.value.selectedAddress
        val previousPhase = stateHolder.value.phase
        // The phase depends only on nullability, so this method sets READY or EMPTY but never
        // RESOLVING.
        val newPhase = if (address != null) CheckoutPhase.READY else CheckoutPhase.EMPTY
        // The comparison uses the address's equals. Passing an equal address again while the phase
        // is READY returns here, leaving the state untouched and emitting nothing.
        if (previousToken == address && previousPhase == newPhase) {
            // Trace messages are built but not emitted anywhere.
            buildString {
                append("address.component.sync.skip phase=")
                append(newPhase)
                append(" addressId=")
                append(address?.id.orEmpty())
            }
            return
        }

        buildString {
            append("address.component.sync previousPhase=")
            append(previousPhase)
            append(" newPhase=")
            append(newPhase)
            append(" previousAddressId=")
            append(previousToken?.id.orEmpty())
            append(" newAddressId=")
            append(address?.id.orEmpty())
        }
        stateHolder.value = CheckoutShippingAddressState(
            phase = newPhase,
            selectedAddress = address,
        )
        // Any call that passed the skip check differs in phase or address, so every state
        // replacement above is followed by an AddressChanged event.
        if (previousPhase != newPhase || previousToken?.id != address?.id || previousToken != address) {
            buildString {
                append("address.component.event.addressChanged addressId=")
                append(address?.id.orEmpty())
            }
            eventChannel.tryEmit(CheckoutAddressEvent.AddressChanged(address))
        }
    }
}
