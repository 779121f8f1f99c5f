package app.ui

import com.ss.android.ugc.aweme.nfc.KycNfcScanningViewModel
import com.ss.android.ugc.aweme.nfc.v2.KycNfcScanningViewModelV2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The key (document number and dates) did not open the chip. */
class BacFailedReducer(val viewModel: KycNfcScanningViewModel, val errorCode: Long?, val error: Throwable) :
    (KycNfcScanningState) -> KycNfcScanningState {
    override fun invoke(state: KycNfcScanningState) =
        state.copy(status = KycNfcScanningState.BAC_FAILED, errorCode = errorCode, errorMessage = error.message)
}

/** A date that was entered or read is not a date. */
class IllegalDateReducer(val viewModel: KycNfcScanningViewModel, val errorCode: Long?, val error: Throwable) :
    (KycNfcScanningState) -> KycNfcScanningState {
    override fun invoke(state: KycNfcScanningState) =
        state.copy(status = KycNfcScanningState.ILLEGAL_DATE, errorCode = errorCode, errorMessage = error.message)
}

/** The read broke off; the user may hold the document to the phone again. */
class RetryReducer(val viewModel: KycNfcScanningViewModel, val errorCode: Long?, val error: Throwable) :
    (KycNfcScanningState) -> KycNfcScanningState {
    override fun invoke(state: KycNfcScanningState) =
        state.copy(status = KycNfcScanningState.RETRY, errorCode = errorCode, errorMessage = error.message)
}

/** No retry is left: the scan has failed. */
class ScanFailedReducer(val viewModel: KycNfcScanningViewModel, val errorCode: Long?, val error: Throwable) :
    (KycNfcScanningState) -> KycNfcScanningState {
    override fun invoke(state: KycNfcScanningState) =
        state.copy(status = KycNfcScanningState.FAILED, errorCode = errorCode, errorMessage = error.message)
}

/** After a BAC failure has been shown, the scan is ready again. */
class ScanExceptionState4 : (KycNfcScanningState) -> KycNfcScanningState {
    override fun invoke(state: KycNfcScanningState) = KycNfcScanningState(KycNfcScanningState.READY)
}

/** After an illegal date has been shown, the scan is ready again. */
class ScanExceptionState6 : (KycNfcScanningState) -> KycNfcScanningState {
    override fun invoke(state: KycNfcScanningState) = KycNfcScanningState(KycNfcScanningState.READY)
}

/** After a failed scan has been shown, the scan is ready again. */
class ScanExceptionState9 : (KycNfcScanningState) -> KycNfcScanningState {
    override fun invoke(state: KycNfcScanningState) = KycNfcScanningState(KycNfcScanningState.READY)
}

class BacFailedJob(val viewModel: KycNfcScanningViewModel, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.applyScanExceptionStateAfterDelay4()
}

class IllegalDateJob(val viewModel: KycNfcScanningViewModel, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.applyScanExceptionStateAfterDelay6()
}

class ScanFailedJob(val viewModel: KycNfcScanningViewModel, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.applyScanExceptionStateAfterDelay9()
}

/** The sheet's scan has connected to a chip and reads it. */
class ScanStartState : (KycNfcScanningState) -> KycNfcScanningState {
    override fun invoke(state: KycNfcScanningState) = KycNfcScanningState(KycNfcScanningState.SCANNING)
}

/** The sheet's scan read [result], in a scan that began at [startTimeMillis]. */
class ScanSuccessState(val result: NfcScanResult, val startTimeMillis: Long, val viewModel: KycNfcScanningViewModelV2) :
    (KycNfcScanningState) -> KycNfcScanningState {
    override fun invoke(state: KycNfcScanningState) = KycNfcScanningState(KycNfcScanningState.SUCCESS, result = result)
}

/** After a read has been shown, the sheet waits for the next document. */
class ScanIdleState : (KycNfcScanningState) -> KycNfcScanningState {
    override fun invoke(state: KycNfcScanningState) = KycNfcScanningState(KycNfcScanningState.READY)
}

/** On the sheet as on the page: after a BAC failure, an illegal date or a failed scan has been shown, the scan is ready again. */
typealias ScanExceptionStateV2_4 = ScanExceptionState4

typealias ScanExceptionStateV2_6 = ScanExceptionState6

typealias ScanExceptionStateV2_9 = ScanExceptionState9
