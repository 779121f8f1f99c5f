/*
 * The no-argument constructor supplies no-op callbacks for both fields.
 */
package app.ui

class PayCallbacks(
    val onPaymentOption: (CashierPageData) -> Unit,
    val onError: ((String?, String?, String?) -> Unit)?
) {
    constructor() : this(
        onPaymentOption = { },
        onError = { _, _, _ -> }
    )
}
