/*
 * Waits three seconds, then switches the view model's state to ScanExceptionState4; if the
 * coroutine is cancelled during the wait, the state is never set.
 */
package app.ui

import com.ss.android.ugc.aweme.nfc.KycNfcScanningViewModel
import kotlinx.coroutines.delay

internal suspend fun KycNfcScanningViewModel.applyScanExceptionStateAfterDelay4(): Unit {
    TraceLogger.beginTrace("KycNfcScanningViewModel@a548.handleScanException\$4")
    delay(3_000)
    setState(ScanExceptionState4())
    TraceLogger.endTrace("KycNfcScanningViewModel@a548.handleScanException\$4")
}
