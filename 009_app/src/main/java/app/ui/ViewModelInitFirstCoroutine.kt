/*
 * Builds a suspend block that runs the view model's loadInitialData between trace enter and exit,
 * so the exit is logged only after loading returns.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.UnifiedStickerDetailViewModel
import kotlinx.coroutines.CoroutineScope

fun viewModelInitFirstCoroutine(
    viewModel: UnifiedStickerDetailViewModel
): suspend CoroutineScope.() -> Unit = {
    TraceLogger.enter("UnifiedStickerDetailViewModel@de60.<init>\$1")
    viewModel.loadInitialData()
    TraceLogger.exit("UnifiedStickerDetailViewModel@de60.<init>\$1")
}
