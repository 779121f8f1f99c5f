/*
 * Asks the pluggable recommendation source for a scene's recommendations, yielding null when the
 * lookup finds no source or the call fails.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.ai.canvas.composer.recommend.RecommendationSource
import java.util.concurrent.CancellationException

suspend fun recommendDeferredTask(
    canvasContext: AiCanvasContext,
    scene: String,
): RecommendationResult? = try {
    val source = pluggableSpi(RecommendationSource::class.java)
    source?.recommend(canvasContext, scene)
} catch (e: CancellationException) {
    // Cancellation is rethrown so the calling coroutine still stops, while other exceptions become
    // null.
    throw e
} catch (e: Exception) {
    null
}
