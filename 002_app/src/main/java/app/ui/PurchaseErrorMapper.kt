/*
 * Converts a PaymentOutcome into a PurchaseOutcome for the emitter. Success emits a default
 * outcome, and failure emits one with a cancel flag and an ErrorInfo5.
 */
package app.ui

internal class PurchaseErrorMapper(private val emitter: PurchaseOutcomeEmitter) :
    (PaymentOutcome) -> Unit {
    override fun invoke(outcome: PaymentOutcome) {
        when (outcome) {
            is PaymentSuccess -> emitter.emit(PurchaseOutcome())
            is PaymentFailure -> {
                val unitError = outcome.error
                // TIMEOUT is counted as a user cancellation alongside USER_CANCELLED.
                val userCancelled = unitError == UnitValue.USER_CANCELLED || unitError == UnitValue.TIMEOUT
                val info = ErrorInfo5(
                    errorCode = ErrorCode2.fromCode(unitError.code),
                    errorMessage = unitError.message
                )
                emitter.emit(PurchaseOutcome(userCancelled, false, info))
            }
        }
    }
}
