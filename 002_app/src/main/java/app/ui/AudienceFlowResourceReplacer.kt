/*
 * Fetches the single effect named by flowStrResource, puts it ahead of the given effects on the
 * view, and then reapplies effects through the callback. The fetch happens first, and the view is
 * only changed if it is still attached. Every return path closes the trace section that was
 * opened.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect

class AudienceFlowResourceReplacer(private val view: MatchEffectPreviewInlineView, private val effects: List<LiveEffect>, private val callback: EffectState11, private val flowStrResource: String) {
    suspend fun replaceAudienceFlowStrResource() {
        TraceLogger.begin("MatchEffectPreviewInlineView@4b23.replaceAudienceFlowStrResource\$1")
        val novel = try {
            MatchEffectInlineLoader.fetchEffectsById(listOf(flowStrResource))
        } catch (e: Throwable) {
            Logger7.logError(TAG, "incremental fetch failed: ${e.message}")
            // A failed fetch turns into an empty result, so the view simply receives the original
            // effects.
            emptyList()
        }
        // The view may have been detached while the fetch was suspended; in that case it is left
        // untouched.
        if (!view.isAttachedToWindow) {
            TraceLogger.end("MatchEffectPreviewInlineView@4b23.replaceAudienceFlowStrResource\$1")
            return
        }
        // The fetched effects go first; for example, novel [A] with effects [B, C] gives [A, B,
        // C].
        view.allEffects = if (novel.isNotEmpty()) novel + effects else effects

        Logger7.logInfo(
            TAG,
            "[replaceAudienceFlowStrResource] done, allEffectsSize=${view.allEffects.size}" +
                    ", ids=${view.allEffects.take(5).map { it.resourceId }}"
        )
        view.applyEffects(callback)
        TraceLogger.end("MatchEffectPreviewInlineView@4b23.replaceAudienceFlowStrResource\$1")
    }

    private companion object {
        private const val TAG = "MatchEffectPreviewInlineView"
    }
}
