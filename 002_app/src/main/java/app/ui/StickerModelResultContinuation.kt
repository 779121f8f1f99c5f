package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import kotlin.coroutines.Continuation

/** Hands the sticker model to [continuation] once the sticker's controller is ready; null when there is none. */
class StickerModelResultContinuation(
    private val presenter: BaseStickerPresenter<StickerModel>,
    private val continuation: Continuation<StickerModel>,
) {
    /**
     * Returns Unit once the controller has been asked to set up, and null when there is no
     * controller. The caller reads null as "resume with the current model".
     */
    fun run(): Unit? {
        TraceLogger.beginSection("BaseSticker@10fa.getRealStickerModelAfterViewReady\$2\$1\$result\$1")
        val controller = presenter.getController()
        val result: Unit?
        if (controller != null) {
            // The continuation is resumed only from inside the setup callback, so the model is
            // handed over after setup completes.
            controller.setup { continuation.resumeWith(Result.success(presenter.model)) }
            result = Unit
        } else {
            result = null
        }
        TraceLogger.endSection("BaseSticker@10fa.getRealStickerModelAfterViewReady\$2\$1\$result\$1")
        return result
    }
}
