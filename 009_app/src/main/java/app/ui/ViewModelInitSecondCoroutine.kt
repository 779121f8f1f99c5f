/*
 * Builds a suspend block that calls the view model's observeDataUpdates between trace enter and
 * exit, and logs the exit only once that call returns.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.UnifiedStickerDetailViewModel
import kotlinx.coroutines.CoroutineScope

fun viewModelInitSecondCoroutine(
    viewModel: UnifiedStickerDetailViewModel
): suspend CoroutineScope.() -> Unit = {
    TraceLogger.enter("UnifiedStickerDetailViewModel@de60.<init>\$2")
    viewModel.observeDataUpdates()
    TraceLogger.exit("UnifiedStickerDetailViewModel@de60.<init>\$2")
}
