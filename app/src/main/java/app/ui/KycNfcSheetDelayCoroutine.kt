/*
 * Suspends for as many milliseconds as the shared LongRef holds when the wait starts, so later
 * writes to it do not change this wait.
 */
package app.ui

import com.ss.android.ugc.aweme.nfc.v2.KycNfcScanningFragmentV2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun KycNfcScanningFragmentV2.awaitSheetDelay(
    delayMs: Ref.LongRef
): Unit {
    TraceLogger.beginTrace("KycNfcScanningFragmentV2@4475.onCreateView\$1\$1\$sheet\$2\$1")
    delay(delayMs.element)
    TraceLogger.endTrace("KycNfcScanningFragmentV2@4475.onCreateView\$1\$1\$sheet\$2\$1")
}
