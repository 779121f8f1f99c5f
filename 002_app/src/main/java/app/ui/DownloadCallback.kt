package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult

import kotlin.jvm.internal.AwS240S0300000_18_I1

/**
 * Download callback for a single sticker request.
 *
 * Removes itself from the pending downloads once the download succeeds or fails
 * and posts the result to the strip view.
 */
class DownloadCallback(
    val stripView: StickerStripView,
    val effect: LiveEffect
) : EffectDownloadListener {

    override fun onStart(e: LiveEffect?) {}
    override fun onProgress(e: LiveEffect?, progress: Int, fileSize: Long) {}
    override fun onSuccess(e: LiveEffect?) {
        // Removal comes first, so this callback is no longer pending when the posted result runs.
        stripView.pendingDownloads.remove(this)
        // Fall back to the requested effect when the callback passes none.
        val downloaded = e ?: effect
        stripView.post(AwS240S0300000_18_I1(effect, downloaded, stripView, 63))
    }

    override fun onFail(e: LiveEffect?, exceptionResult: ExceptionResult?) {
        // A failure also clears the pending entry. A null exceptionResult is passed on as it is.
        stripView.pendingDownloads.remove(this)
        stripView.post(AwS240S0300000_18_I1(effect, exceptionResult, stripView, 62))
    }
}
