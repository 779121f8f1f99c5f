/*
 * Looks up whether the sticker is a favorite, then runs the binding task on the IO dispatcher, all
 * inside a trace section.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.comment.model.CommentStickerStruct

suspend fun stickerBindingCoroutine(struct: CommentStickerStruct, extras: Map<String, String>, presenter: CommentPhotoHolder, anchorView: View) {
    TraceLogger.beginSection("CommentImageComponent@3874.bindListStickerOnClick$1$1")
    // With no sticker id, no helper, or a null result, the state is null and the task receives
    // false.
    val stickerData = struct.id?.let { StickerHelperProvider.getHelper()?.isFavorite(it) as Boolean? }
    val dispatchers = Dispatchers2.INSTANCE
    val task = StickerBindingTask(extras, presenter, struct, anchorView, stickerData ?: false, null)
    CoroutineLauncher.withContext(IoDispatcher.dispatcher, task)
    TraceLogger.endSection("CommentImageComponent@3874.bindListStickerOnClick$1$1")
}
