/*
 * Deletes replaced comment images on the IO dispatcher, then clears them from the keyboard and
 * advances its media state, but only while this run's generation is still current. A failed
 * cleanup other than cancellation is only logged, so the state step still runs.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.CommonCommentKeyboard
import com.ss.android.ugc.aweme.comment.model.CommentImageModel
import coroutines.Dispatchers
import java.util.concurrent.CancellationException

class CleanupReplacedImagesCoroutine2(
    private val time: Long,
    private val keyboard: CommonCommentKeyboard,
    private val images: List<CommentImageModel>,
    private val newImages: List<CommentImageModel>
) {

    suspend operator fun invoke() {
        TraceLogger.begin("CommonCommentKeyboard@e519.cleanupReplacedImages\$2")
        try {
            try {
                CoroutineLauncher.withContext(Dispatchers.IO) {
                    CleanupReplacedImagesCoroutine(newImages)()
                }
            } catch (error: CancellationException) {
                // Cancellation is rethrown so the coroutine actually stops instead of being logged
                // as a cleanup failure.
                throw error
            } catch (error: Throwable) {
                Logger8.error("CommonCommentKeyboard", "cleanup replaced input media failed", error)
            }
            // Only touch the keyboard if this run still belongs to the current generation
            if (time == keyboard.activeGeneration) {
                val currentState = keyboard.viewModel().state as KeyboardState
                val preparing = currentState.mediaState as? PreparingState
                // A newer generation, or a media state that has left Preparing, makes this run
                // stale, so the keyboard is left untouched.
                if (preparing?.generation == time) {
                    keyboard.clearCleanupImages(images)
                    keyboard.viewModel().setState(MediaStateReducer(time, 6))
                }
            }
        } finally {
            // A stale run must not null out the cleanup job that a newer generation has stored.
            if (time == keyboard.activeGeneration) {
                keyboard.cleanupJob = null
            }
        }
        TraceLogger.end("CommonCommentKeyboard@e519.cleanupReplacedImages\$2")
    }
}
