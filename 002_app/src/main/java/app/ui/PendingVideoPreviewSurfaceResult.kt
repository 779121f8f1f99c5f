/*
 * Pairs an edit model with its album image preload result.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

data class PendingVideoPreviewSurfaceResult(
    val editModel: VideoPublishEditModel,
    val result: AlbumSharpImagePreloadResult
)
