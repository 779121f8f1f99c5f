/*
 * Builds the recommendation list for a RecommendationDelegate, then either shows the entry
 * matching the selected id or writes the list into the store. Entrance markers are used directly.
 * Only when there are none, and the scene is not skipped, are prefill and recommendations loaded
 * concurrently and merged. Failures other than cancellation are only logged.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.ai.canvas.composer.recommend.RecommendationSource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LoadRecommendationsCoroutine(
    private val delegate: RecommendationDelegate
) {
    suspend fun run(scope: CoroutineScope) {
        TraceLogger.beginSection("RecommendationDelegate@b1c7.loadRecommendationsIfNeeded\$1")
        try {
            val initialPrompts = delegate.store.context.entrance.markers.map { delegate.toPrompt(it) }
            // A blank typingRecommendId in the context counts as absent, so "  " becomes null.
            var typingId: String? = delegate.store.context.typingRecommendId?.let { s ->
                if (s.isNotBlank()) s else null
            }
            if (typingId.isNullOrBlank()) {
                // The source is asked only when the context gave no id, and a blank answer leaves
                // typingId null.
                val source = TypingRecommendationSourceProvider.getSource()
                val resolvedId = source?.getTypingRecommendId(delegate.store.context.host)
                if (!resolvedId.isNullOrBlank()) {
                    typingId = resolvedId
                }
            }
            val callerSceneId = delegate.store.context.host.sceneId
            // Remote recommendations are only fetched when the entrance supplies none
            val shouldLoadScene = initialPrompts.isEmpty() && !SceneParamReader.isSkippedScene(callerSceneId)

            var recommendations: List<RecommendationPrompt> = initialPrompts
            if (shouldLoadScene) {
                val sessionId = delegate.store.currentSessionId()
                // A blank session id skips the registry lookup, so no pending result can be
                // reused.
                val session = if (sessionId.isBlank()) null else ComposerSessionRegistry.sessions[sessionId]
                // Both async jobs start on the passed scope and run concurrently before either is
                // awaited.
                val prefillDeferred = scope.async {
                    delegate.loadPrefill()
                }
                    val resultDeferred = scope.async {
                        // A session's pendingResult is awaited instead of starting a new fetch.
                        val pendingResult = session?.pendingResult
                        if (pendingResult != null) {
                            pendingResult.await()
                        } else {
                            val source = pluggableSpi(RecommendationSource::class.java)
                            source?.fetchRecommendations(delegate.store.context, typingId)
                        }
                    }
                    val prefill = prefillDeferred.await()
                    val recommendationResult = resultDeferred.await()
                    // Non-empty remote prompts win, and an empty or missing list falls back to the
                    // prefill prompts, then to an empty list. For example, remote [] with prefill
                    // [a] gives [a].
                    recommendations = recommendationResult?.prompts
                        ?.takeIf { it.isNotEmpty() }
                        ?: prefill?.prompts
                        ?: emptyList()
                    // A non-blank typing id from the result overrides the earlier one, and a blank
                    // one keeps it.
                    val resolvedTypingId = recommendationResult?.typingRecommendId?.let { if (it.isNotBlank()) it else null }
                    if (resolvedTypingId != null) {
                        typingId = resolvedTypingId
                    }
            }
            // If an entry matches the cached selectedId, it is shown directly. Otherwise the store
            // state is rebuilt with the list, the typing id and the entrance prompts.
            val activeId = RecommendationBlockFinder.find(recommendations, delegate.store.current().featureEnabledCache.selectedId)
            if (activeId != null) {
                delegate.showRecommendation(activeId, recommendations, typingId)
            } else {
                delegate.store.update { state ->
                    delegate.applyRecommendations(state, recommendations, typingId, initialPrompts)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation propagates unchanged, while any other throwable is only logged.
            throw e
        } catch (e: Throwable) {
            CanvasLogger.error("RecommendationDelegate", "load recommendations failed: ${e.message}")
        }
        // Runs after normal completion or a logged failure, but not when cancellation propagates.
        TraceLogger.endSection("RecommendationDelegate@b1c7.loadRecommendationsIfNeeded\$1")
    }
}
