/*
 * Finds a cover image for an edit model: the first of its three cover fields holding a non-blank
 * path that exists on disk wins, is copied into whichever of those fields are blank, and is
 * returned; otherwise the draft helper's resolver supplies the cover.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.multiEditVideoRecordData
import com.ss.android.ugc.aweme.shortvideo.edit.videoCoverPath

internal suspend fun ensureEditModelCover(context: String, editModel: VideoPublishEditModel): String {
    val candidates = listOf(
        editModel.videoCoverPath,
        editModel.multiEditVideoRecordData?.coverImagePath,
        editModel.creativeModel.publishPreviewModel.firstFramePath
    )
    val existing = candidates.firstOrNull { !it.isNullOrBlank() && LocalFile(it).exists() }.orEmpty()
    if (existing.isNotBlank()) {
        if (editModel.videoCoverPath.isNullOrBlank()) {
            editModel.videoCoverPath = existing
        }
        if (editModel.multiEditVideoRecordData?.coverImagePath.isNullOrBlank()) {
            // Skipped silently when multiEditVideoRecordData is null, so that field can stay
            // unset.
            editModel.multiEditVideoRecordData?.coverImagePath = existing
        }
        if (editModel.creativeModel.publishPreviewModel.firstFramePath.isBlank()) {
            editModel.creativeModel.publishPreviewModel.firstFramePath = existing
        }
        return existing
    }
    return ChatTemplateDraftHelper.resolveCover(context, editModel)
}
