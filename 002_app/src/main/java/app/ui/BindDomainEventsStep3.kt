/*
 * Relays payment bridge events. Toasts go out as checkout effects through emit. Cashier request
 * completion goes on the separate events flow as CashierRequestCompleted entries.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutViewModel

    internal suspend fun CheckoutViewModel.bindDomainEventsStep3() {
        this.paymentBridge.events.collect { event ->
            when (event) {
                is PaymentBridgeEvent.ShowToast -> emit(
                    CheckoutEffect.ShowToast(
                        event.message
                    )
                )

                is PaymentBridgeEvent.UpdateCashierRequestCompleted -> {
                    events.emit(EntryEvent.CashierRequestCompleted(isSuccess = true))
                    // When the completed request carries an error, a further
                    // CashierRequestCompleted with isSuccess false and that error's message is
                    // emitted after the first one.
                    event.error?.let { requestError ->
                        events.emit(
                            EntryEvent.CashierRequestCompleted(
                                isSuccess = false,
                                errorMsg = requestError.errorMsg
                            )
                        )
                    }
                }
            }
        }
    }
