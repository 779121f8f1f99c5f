/*
 * Launches AI AutoCut for the current media selection. It first asks the optional auto-pick
 * service for a rate-limit decision and returns early unless that decision is ALLOW. Valid,
 * non-blank media paths are then cut on the IO dispatcher. After that, every source model is
 * converted, the selection is persisted, the entry source is recorded, and the coordinator's
 * loading path is triggered. The trace section opened at the start is closed on both the blocked
 * exit and the normal end.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.autopick.api.AutoPickServiceApi
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend entry point for AI AutoCut launch.
 */
suspend fun Context.autoPickAiCutContinuation(
    previewTag: String,
    sourceMediaModels: List<TikTokMediaModel>,
    albumCoordinator: AutoPickAlbumCoordinator,
    trackEnterFrom: String
) {
    val context = this
    TraceLogger.begin("AutoPickAlbumComponent@59d1.launchCurrentPageAiAutoCut$2")
    val autoPickService = pluggableSpi(AutoPickServiceApi::class.java)
    val rateLimitResult =
            autoPickService?.checkAiAutoCut(context) ?: RateLimitResult.ALLOW
    if (rateLimitResult != RateLimitResult.ALLOW) {
        AutoPickLogger.warn(
                LogTags.SELECTION,
                "AutoPickPreview [$previewTag] AI AutoCut blocked by rate limit: $rateLimitResult"
        )
        // Closes the trace before the early return so each begin keeps a matching end.
        TraceLogger.end("AutoPickAlbumComponent@59d1.launchCurrentPageAiAutoCut$2")
        return
    }

    val acceptedPaths =
            sourceMediaModels.mapNotNull { media ->
                media.path.takeIf {
                    // A path is kept only if its model is valid and the path is non-null and
                    // non-blank; for example, three models with one invalid and one blank path
                    // yield one path.
                    media.isValid && !it.isNullOrBlank()
                }
            }
    val validPaths = acceptedPaths.nonBlank()
    // With no valid paths the cut is skipped, but the loading path below still runs.
    if (validPaths.isNotEmpty()) {
        withContext(Dispatchers.IO) {
            AutoCutImpl(mediaPaths = validPaths).getInstance().runCut()
        }
    }

    // Converts all source models, including ones filtered out above, so mediaCount can exceed the
    // number of cut paths.
    val tikTokMediaModels =
            sourceMediaModels.map { tikTokMediaModel ->
                TikTokMediaModel.toMediaModel(tikTokMediaModel)
            }
    albumCoordinator.persistSelectedMediasForOutput(
            sourceMediaModels,
            previewTag
    )
    albumCoordinator.shortVideoContext.creativeModel
            .autoPickModel
            .trackEnterFrom = trackEnterFrom
    AutoPickLogger.info(
            LogTags.SELECTION,
            "AutoPickPreview [$previewTag] AI AutoCut using loading path, " +
                    "mediaCount=${tikTokMediaModels.size}"
    )
    albumCoordinator.triggerAutoPickLoading(tikTokMediaModels)
    TraceLogger.end("AutoPickAlbumComponent@59d1.launchCurrentPageAiAutoCut$2")
}
