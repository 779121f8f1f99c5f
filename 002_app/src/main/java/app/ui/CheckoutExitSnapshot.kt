/*
 * Holds a flat, immutable record of how and when the checkout page was exited, including timing,
 * ever-clicked flags, phase enums and server session fields, and turns the page flow state into a
 * fixed string label.
 */
package app.ui

internal data class CheckoutExitSnapshot(
    val orderAmount: String?,
    val exitMethod: String,
    val exitMethodNum: Int,
    val stayDurationMs: Long,
    val isOneStepCheckout: Int,
    val showSessionId: String,
    val exitType: ExitType,
    val showToEnableMs: Long?,
    val everClickedPlaceorder: Boolean,
    val everClickedAddressEntrance: Boolean,
    val everClickedAddNum: Boolean,
    val everScrolled: Boolean,
    val everBindcardSuccess: Boolean,
    val everAddAddressSuccess: Boolean,
    val pageFlowState: CheckoutEvent,
    val bridgePhase: BridgePhase,
    val cashierPhase: CashierPhase,
    val actionPhase: ActionPhase,
    val addressSource: String,
    val selectedPaymentMethod: String,
    val checkoutId: String?,
    val checkoutSessionStatus: String?,
    val requireEscalation: Int?,
    val placeorderClickRecords: String
) {
    /**
     * The when has no else branch, so it must cover every CheckoutEvent case; a new case will not
     * compile here until it gets a label. CompletingCheckout is matched by type, so every instance
     * of it gets the same label.
     */
    val pageFlowStateLabel: String
        get() = when (pageFlowState) {
            CheckoutEvent.Bootstrapping -> "Bootstrapping"
            CheckoutEvent.NoAddress -> "NoAddress"
            CheckoutEvent.CreatingCheckout -> "CreatingCheckout"
            CheckoutEvent.PendingCheckout -> "PendingCheckout"
            CheckoutEvent.Ready -> "Ready"
            CheckoutEvent.UpdatingCheckout -> "UpdatingCheckout"
            CheckoutEvent.CreateFailedNeedsRetry -> "CreateFailedNeedsRetry"
            CheckoutEvent.StaleNeedsRetry -> "StaleNeedsRetry"
            is CheckoutEvent.CompletingCheckout -> "CompletingCheckout"
            CheckoutEvent.CheckoutSucceeded -> "CheckoutSucceeded"
            CheckoutEvent.DowngradeCheckout -> "DowngradeCheckout"
        }
}
