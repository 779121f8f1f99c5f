package app.ui

/**
 * The NFC scan's state: its [status] (one of the constants below), after a failure the error's
 * code and message, and after a read the document.
 */
data class KycNfcScanningState(
    val status: Int,
    val errorCode: Long? = null,
    val errorMessage: String? = null,
    val result: NfcScanResult? = null,
) {
    companion object {
        const val READY = 0
        const val RETRY = 1
        const val BAC_FAILED = 2
        const val ILLEGAL_DATE = 3
        const val FAILED = 4
        const val SCANNING = 5
        const val SUCCESS = 6
    }
}
