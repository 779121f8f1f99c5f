/*
 * After a three-second suspension, the V2 view model gets ScanExceptionStateV2_9; a cancellation
 * during the delay prevents that state from ever being set.
 */
package app.ui

import com.ss.android.ugc.aweme.nfc.v2.KycNfcScanningViewModelV2
import kotlinx.coroutines.delay

internal suspend fun KycNfcScanningViewModelV2.applyScanExceptionStateAfterDelay9(): Unit {
    TraceLogger.beginTrace("KycNfcScanningViewModelV2@eb11.handleScanException\$9")
    delay(3_000)
    setState(ScanExceptionStateV2_9())
    TraceLogger.endTrace("KycNfcScanningViewModelV2@eb11.handleScanException\$9")
}
