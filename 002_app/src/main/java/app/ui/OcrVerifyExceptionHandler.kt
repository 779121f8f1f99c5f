package app.ui

import X.CoroutineContextHolder
import X.CoroutineExceptionHandlerKey
import com.ss.android.ugc.aweme.verify.ocr.OCRVerifyViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Puts coroutine failures of the OCR verification into the view model's state
class OcrVerifyExceptionHandler(
    key: CoroutineExceptionHandlerKey,
    private val viewModel: OCRVerifyViewModel
) : CoroutineContextHolder(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The failure is only stored in view state for the screen to react to. It is neither
        // logged nor rethrown here.
        viewModel.setState { it.withError(exception) }
    }
}
