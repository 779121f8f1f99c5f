package app.ui

import com.ss.android.ugc.aweme.nfc.KycNfcScanningViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Hands an uncaught failure of a scan coroutine to the view model's error handling. */
class ScanExceptionHandler(key: CoroutineContext.Key<CoroutineExceptionHandler>, val viewModel: KycNfcScanningViewModel) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.handleError(exception, null)
    }
}
