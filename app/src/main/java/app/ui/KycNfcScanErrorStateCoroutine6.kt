/*
 * Sets ScanExceptionState6 on the view model after a three-second pause, all inside one trace
 * span; cancelling during the pause skips the state change.
 */
package app.ui

import com.ss.android.ugc.aweme.nfc.KycNfcScanningViewModel
import kotlinx.coroutines.delay

internal suspend fun KycNfcScanningViewModel.applyScanExceptionStateAfterDelay6(): Unit {
    TraceLogger.beginTrace("KycNfcScanningViewModel@a548.handleScanException\$6")
    delay(3_000)
    setState(ScanExceptionState6())
    TraceLogger.endTrace("KycNfcScanningViewModel@a548.handleScanException\$6")
}
