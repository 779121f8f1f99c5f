/*
 * Turns the selected media into comment images on the IO dispatcher, then passes them to the
 * keyboard's activity-result handler only if this run's generation is still active and the
 * keyboard is still preparing that same generation. Any failure other than cancellation, whether
 * in preparation or in the handler, cancels and drops the pending cleanup job, sets a failed media
 * state, notifies the view model and logs. The finally releases prepareJob only when this run is
 * still current.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.CommonCommentKeyboard
import com.ss.android.ugc.aweme.comment.model.CommentImageModel
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import coroutines.Dispatchers
import java.util.concurrent.CancellationException

class PrepareSelectedMediaCoroutine(
    private val time: Long,
    private val keyboard: CommonCommentKeyboard,
    private val requestCode: Int,
    private val resultCode: Int,
    private val data: Intent?,
    private val mediaModels: List<MediaModel>,
    private val uriMappings: Map<String, String>,
    private val imageModels: Map<Long, CommentImageModel>
) {

    suspend operator fun invoke() {
        TraceLogger.begin("CommonCommentKeyboard@e519.prepareSelectedMediaAsync\$1")
        try {
            try {
                val images = CoroutineLauncher.withContext(Dispatchers.IO) {
                    prepareSelectedMedia(mediaModels, keyboard, uriMappings, imageModels)
                }

                // Only deliver the result if this run still belongs to the current generation
                if (time == keyboard.activeGeneration) {
                    val currentState = keyboard.viewModel().state as KeyboardState
                    val preparing = currentState.mediaState as? PreparingState
                    // Results for an older generation are dropped without an error, since a newer
                    // selection or state change has already replaced them.
                    if (preparing?.generation == time) {
                        // The flag is raised only around the handler call and reset in finally, so
                        // a throwing handler cannot leave it stuck on.
                        keyboard.preparingMedia = true
                        try {
                            keyboard.onActivityResultHandled(requestCode, resultCode, data, images)
                        } finally {
                            keyboard.preparingMedia = false
                        }
                    }
                }
            } catch (error: CancellationException) {
                // Cancellation passes through unchanged so a superseded run ends without being
                // reported as a failed preparation.
                throw error
            } catch (error: Throwable) {
                keyboard.cleanupJob?.cancel(null)
                keyboard.cleanupJob = null
                val viewModel = keyboard.viewModel()
                viewModel.setState(MediaStateReducer(time, 5))
                viewModel.onMediaPrepareFailed()
                Logger8.error("CommonCommentKeyboard", "prepare input media failed", error)
            }
        } finally {
            if (time == keyboard.activeGeneration) {
                keyboard.prepareJob = null
            }
        }
        TraceLogger.end("CommonCommentKeyboard@e519.prepareSelectedMediaAsync\$1")
    }
}
