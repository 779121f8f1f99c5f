/*
 * Maps a PaymentOutcome to a PaymentState and routes it to onSuccess only when result is 1, which
 * only SuccessStatus sets. Pending, cancelled and failed outcomes all go to onFailure.
 */
package app.ui

/**
 * 对外发送支付状态
 */
internal class PurchaseStateMapper(private val callback: PurchaseStateCallback) :
    (PaymentOutcome) -> Unit {
    override fun invoke(outcome: PaymentOutcome) {
        val state = when (outcome) {
            is PaymentSuccess -> mapSuccessToState(outcome.value)
            is PaymentFailure -> mapFailureToState(outcome.error)
        }
        if (state.result == 1) callback.onSuccess(state) else callback.onFailure(state)
    }

    private fun mapSuccessToState(outcome: app.status.PurchaseStatus): PaymentState {
        val isSuccess = outcome is SuccessStatus
        val mapped = when (outcome) {
            is SuccessStatus -> PaymentStatus.SUCCESS
            is PendingStatus -> PaymentStatus.PENDING
            is CancelledStatus -> PaymentStatus.CANCELLED
        }
        return PaymentState().apply {
            result = if (isSuccess) 1 else 0
            status = mapped
            // Pending gives -202 and cancelled gives 206, while success keeps the code
            // PaymentState starts with.
            code = when (outcome) {
                is PendingStatus -> -202
                is CancelledStatus -> 206
                else -> code
            }
            // Message and detail come only from SuccessStatus, with null becoming an empty string.
            message = when (outcome) {
                is SuccessStatus -> outcome.message ?: ""
                else -> ""
            }
            detail = when (outcome) {
                is SuccessStatus -> outcome.detail ?: ""
                else -> ""
            }
        }
    }

    private fun mapFailureToState(error: UnitValue): PaymentState {
        return PaymentState().apply {
            result = 0
            status = PaymentStatus.FAILED
            errorMessage = error.message
            // A payment cancel gives code 205 with no subCode. Any other error gives 203, with
            // subCode 5 for NETWORK_ERROR and 3 otherwise, so a timeout yields 203 with subCode 3.
            if (error == UnitValue.PAYMENT_CANCELLED) {
                code = 205
            } else {
                code = 203
                subCode = if (error == UnitValue.NETWORK_ERROR) 5 else 3
            }
        }
    }
}
