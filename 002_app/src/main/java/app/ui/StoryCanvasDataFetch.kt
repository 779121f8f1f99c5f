/*
 * Builds canvas video data from the prepare task's fields and maps ordinary exceptions to null.
 */
package app.ui

import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import java.util.concurrent.CancellationException

/** Any failure other than cancellation yields no canvas data. */
internal suspend fun StoryCanvasPrepareTask.fetchCanvasVideoData(): CanvasVideoData? =
    try {
        helper.buildCanvasVideoData(
            context, videos, size, helper.isEnabledFor(source),
        )
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation still propagates.
        throw e
    } catch (e: Exception) {
        null
    }
