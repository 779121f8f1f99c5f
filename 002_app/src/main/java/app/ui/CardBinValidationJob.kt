/*
 * Runs card-number verification before submitting the card, then acts on the final verify status.
 * The loading flag and `verifying` are cleared on every path, and results from a superseded
 * sequence are discarded.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.CCDCAddCardViewModel

private suspend fun CCDCAddCardViewModel.validateCardBinBeforeSubmit(
    cleanPan: String,
    sequence: Long
) {
    this.setLoading(true)
    // An in-flight check is awaited rather than restarted; otherwise any leftover job is cancelled
    // and verification runs directly for this sequence and PAN.
    if (this.verifyStatus == VerifyStatus.CHECKING) {
        this.verifyJob?.join()
    } else {
        this.verifyJob?.cancel(null)
        this.onVerifyResult(sequence, cleanPan)
    }

    // A newer verification has replaced `verifySequence`, so this stale result is dropped without
    // acting on it.
    if (sequence != this.verifySequence) {
        this.setLoading(false)
        this.verifying = false
        return
    } else {
        this.setLoading(false)
        this.verifying = false
        // Dispatch on the state the verification ended in
        when (this.verifyStatus.ordinal) {
            // The branches key on `VerifyStatus` ordinals, so reordering that enum's constants
            // changes which action runs.
            3 -> this.submitCard()
            4 -> this.notifyCardNumberInvalid()
            else -> this.updateCardNumber(this.getFallbackMessage())
        }
    }
}
