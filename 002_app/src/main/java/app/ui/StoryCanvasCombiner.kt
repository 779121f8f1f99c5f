/*
 * Builds a StoryCanvasResult from the first two values and the result code, first publishing the
 * scene's canvas file with the CanvasVideoData held in the fourth value, if one is present.
 */
package app.ui

import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.social.creation.api.edit.IStoryCanvasVideoHelper

class StoryCanvasCombiner<T1, T2, T3, T4, R>(val s: CanvasPublishScene) : Combiner4<Any, Any, Any, Any, Any> {
    override fun combine(a: Any, b: Any, resultCode: Any, data: Any): StoryCanvasResult {
        // a, b and data must each be a MaybeValue, or these casts throw a ClassCastException.
        val maybeA = a as MaybeValue<*>
        val maybeB = b as MaybeValue<*>
        val maybeData = data as MaybeValue<*>

        if (maybeData.isPresent) {
            val helper = pluggableSpi(IStoryCanvasVideoHelper::class.java)
            // Publishing is skipped when no helper is resolved; the result is still returned
            // either way.
            helper?.publish(s.getCanvasFile(), maybeData.get() as CanvasVideoData)
        }
        return StoryCanvasResult(maybeA, maybeB, resultCode)
    }
}
