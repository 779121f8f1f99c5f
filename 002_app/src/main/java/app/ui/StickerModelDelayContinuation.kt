/*
 * Waits up to one second for the sticker's controller to be set up, and resumes the continuation
 * with the presenter's model either from the setup callback or directly.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withTimeoutOrNull

class StickerModelDelayContinuation(
    private val presenter: BaseStickerPresenter<StickerModel>,
    private val continuation: Continuation<StickerModel>,
) {
    suspend fun run() {
        TraceLogger.beginSection("BaseSticker@10fa.getRealStickerModelAfterViewReady\$2\$1")
        // The inner run returns null when the presenter has no controller, so result is also null
        // in that case and the model is resumed at once, just as after a timeout.
        val result = withTimeoutOrNull(1000L) {
            StickerModelResultContinuation(presenter, continuation).run()
        }
        // Falls back to the current model when the view is not ready in time.
        if (result == null) {
            continuation.resumeWith(Result.success(presenter.model))
        }
        TraceLogger.endSection("BaseSticker@10fa.getRealStickerModelAfterViewReady\$2\$1")
    }
}
