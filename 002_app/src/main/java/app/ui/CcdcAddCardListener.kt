/*
 * Reacts to card-scan callbacks for the add-card fragment by moving the shared
 * CardSupportChecker.status between SCANNING and ENABLED, posting an NfcStatusEvent on each
 * change. A result is split into card number, year and month and posted as an ElementUpdateEvent.
 * An error is reported to the fragment and, when no dialog is already showing, shown in a
 * non-cancelable dialog. Results and the error dialog are handled only when the status was not
 * already ENABLED, so a repeat callback after the first is ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.CCDCAddCardFragment

class CcdcAddCardListener(
    val fragment: CCDCAddCardFragment
) : OcrLifecycleListener {

    override fun onScanning() {
        if (CardSupportChecker.status != NfcStatus.SCANNING) {
            CardSupportChecker.status = NfcStatus.SCANNING
            EventBus.post(NfcStatusEvent(CardSupportChecker.status))
        }
    }

    override fun onOptionsUpdated(list: List<String>) {}

    override fun onResult(result: OcrResult) {
        if (CardSupportChecker.status != NfcStatus.ENABLED) {
            CardSupportChecker.status = NfcStatus.ENABLED
            EventBus.post(NfcStatusEvent(CardSupportChecker.status))
            var year: String? = null
            var month: String? = null
            // 只保留 ASCII 数字 '0'..'9'
            result.expiryDate?.toCharArray()?.filter { it in '0'..'9' }?.toCharArray()?.concatToString()
                ?.let { strDate ->
                    runCatching {
                        // runCatching turns a too-short digit string into a null field instead of
                        // a crash.
                        strDate.substring(2, strDate.length.coerceAtMost(4))
                    }.getOrNull()?.also {
                        year = it
                    }
                    runCatching {
                        strDate.substring(0, 2)
                    }.getOrNull()?.also {
                        month = it
                    }
                }

            fragment.reportNfcRead(true, null)
            EventBus.post(ElementUpdateEvent(result.cardNumber, year, month))
        }
    }

    override fun onError(code: Int) {
        // This call comes before the status check, so every error reaches the fragment.
        fragment.reportNfcRead(false, code)
        if (CardSupportChecker.status != NfcStatus.ENABLED) {
            CardSupportChecker.status = NfcStatus.ENABLED
            EventBus.post(NfcStatusEvent(CardSupportChecker.status))
            if (fragment.stateHolder?.isShowing() == true) return
            val context = fragment.context ?: return
            val dialog = DialogBuilder(context)
            dialog.setTitle(fragment.getString(2131833672))
            dialog.setMessage(fragment.getString(2131833673))
            DialogActions.addActions(dialog) { }
            dialog.cancelable = false
            dialog.setOnDismissListener { }
            fragment.stateHolder = DialogShower(dialog).apply { show() }
        }
    }
}
