package com.ss.android.ugc.aweme.nfc.v2

import android.nfc.tech.IsoDep
import app.ui.BacFailedReducer
import app.ui.IllegalDateReducer
import app.ui.KycNfcScanStartLambda
import app.ui.NfcTrace
import app.ui.RetryReducer
import app.ui.ScanFailedReducer
import app.ui.applyScanExceptionStateAfterDelay4
import app.ui.applyScanExceptionStateAfterDelay6
import app.ui.applyScanExceptionStateAfterDelay9
import com.ss.android.ugc.aweme.nfc.KycNfcScanningViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The NFC scan of the page bridge's sheet: reads the document on each tag that the host finds, with
 * the key that the page gave, and shows how it goes through its states.
 */
class KycNfcScanningViewModelV2 : KycNfcScanningViewModel() {
    /** The document's key: its number, date of birth and date of expiry (YYMMDD). */
    var lastError = ""
    var context = ""
    var lastDetail = ""
    var isoConnected = false

    /** Reads the chip of [isoDep] off the main thread; the job ends once the scan has ended or failed. */
    fun startNfcScan(isoDep: IsoDep): Job {
        isoConnected = false
        readDone = false
        processDone = false
        val startTimeMillis = System.currentTimeMillis()
        return assemVMScope.launch(Dispatchers.IO) { KycNfcScanStartLambda(this@KycNfcScanningViewModelV2, isoDep, startTimeMillis).execute() }
    }

    /** As the page scan's [handleError], with the time in milliseconds that the failed scan took. */
    fun handleScanError(error: Throwable, elapsedMillis: Long) {
        runCatching {
            if (!isoConnected) NfcTrace.end(0, "connect", error.message)
            if (!readDone) NfcTrace.end(0, "read_data", error.message)
            if (!processDone) NfcTrace.end(0, "process_data", error.message)
        }
        val message = error.message.orEmpty()
        when {
            message.contains("BAC failed in MUTUAL AUTH") -> {
                setState(BacFailedReducer(this, elapsedMillis, error))
                assemVMScope.launch { applyScanExceptionStateAfterDelay4() }
            }
            error is IllegalArgumentException && message.contains("Illegal date") -> {
                setState(IllegalDateReducer(this, elapsedMillis, error))
                assemVMScope.launch { applyScanExceptionStateAfterDelay6() }
            }
            retryCount < maxRetries -> {
                retryCount++
                setState(RetryReducer(this, elapsedMillis, error))
            }
            else -> {
                setState(ScanFailedReducer(this, elapsedMillis, error))
                assemVMScope.launch { applyScanExceptionStateAfterDelay9() }
            }
        }
    }
}
