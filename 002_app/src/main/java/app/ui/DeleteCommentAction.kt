/*
 * Deletes one comment off the main thread, then updates the UI or reports the error on the main
 * thread. The shared delete monitor is reset and timed, deleteCommentCall runs on the IO
 * dispatcher, and on success the stored list state, sources and fragment go to
 * deleteCommentUiUpdate.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.perfmonitor.CommentPerfMonitorUtil
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentDeleteVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal class DeleteCommentAction(
    private val viewModel: CommentDeleteVM,
    private val commentId: String,
    private val position: Int,
    private val level: Int,
    private val deleteParams: CellItem,
    private val onDeleted: ListState2<ListItem>,
    private val source: CommentContextSource,
    private val fragment: Fragment,
    private val secondarySource: CommentContextSource,
) {
    suspend operator fun invoke() {
        coroutineScope {
            // runCatching covers both the monitor setup and the IO call, so an exception from
            // either skips the UI update and takes the failure branch.
            runCatching {
                // Start timing the delete request
                val deleteMonitor = CommentPerfMonitorUtil.deleteMonitor
                // reset runs before extra and startTime are set, so values left by an earlier
                // delete do not leak into this timing.
                deleteMonitor.reset()
                deleteMonitor.extra = CommentPerfMonitorUtil.getExtra()
                deleteMonitor.startTime = System.currentTimeMillis()
                withContext(Dispatchers.IO) {
                    deleteCommentCall(viewModel, commentId, position, level)
                }
            }.onSuccess {
                withContext(Dispatchers.Main) {
                    deleteCommentUiUpdate(viewModel, deleteParams, commentId, onDeleted, source, fragment, secondarySource)
                }
            }.onFailure { error ->
                withContext(Dispatchers.Main) {
                    reportDeleteError(viewModel, error)
                }
                Logger.e("CommentDeleteVM", "deleteComment  $error")
            }
        }
    }
}
