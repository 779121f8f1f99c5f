/*
 * Builds a prompt-recommendation request from the canvas context and polls the bot API on the IO
 * dispatcher. Polling ends when the server says stop, a reply is missing or unusable, or 50
 * attempts pass. Each reply goes through toRecommendations, and the last good list is returned
 * with the cursor. The elapsed time is tracked whether the fetch returns or throws, and botApi
 * must be assigned before the first fetch.
 */
package com.ss.android.ugc.aweme.im.ai.canvas.composer.recommend

import android.os.SystemClock
import app.ui.AiCanvasContext
import app.ui.CanvasRequestMapper
import app.ui.CanvasTracker
import app.ui.FeatureFlags
import app.ui.PromptFilter
import app.ui.PromptOption
import app.ui.RecommendationResult
import app.ui.toPromptSuggestion
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.CanvasRecommendPromptRequest
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.CanvasRecommendPromptResponse
import com.ss.android.ugc.aweme.im.ai.canvas.network.DmCanvasBotApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DmCanvasRecommendationSource : RecommendationSource {
    lateinit var botApi: DmCanvasBotApi

    val featureFlag = FeatureFlags.dmCanvasEnabled

    /**
     * Built only when the flag is negative; otherwise this is null.
     */
    val fallbackLazy: Lazy<RecommendationSource>? = if (featureFlag < 0) {
        lazy { FallbackRecommendationSource() }
    } else {
        null
    }

    override suspend fun fetchRecommendation(context: AiCanvasContext, cursor: String): RecommendationResult {
        val startMs = SystemClock.uptimeMillis()
        try {
            val request = CanvasRecommendPromptRequest(
                cursor,
                CanvasRequestMapper.toEntranceType(context.entranceType)?.value,
                CanvasRequestMapper.toShortId(context.parentConversationId),
                context.sourceMessage?.let(CanvasRequestMapper::toSourceInfo)
            )

            var promptOptions: List<PromptOption> = emptyList()
            // Keeps the caller's cursor; if it is null or empty, the first reply's non-blank
            // recommendId replaces it and is sent on later polls.
            var currentCursor: String? = cursor
            val safetyLimit = 50

            // Poll until the server asks to stop, sends nothing usable, or the attempt limit is reached
            for (i in 0 until safetyLimit) {
                val reqCopy = CanvasRecommendPromptRequest(
                    currentCursor,
                    request.entranceType,
                    request.conversationShortId,
                    request.sourceMessageInfo
                )

                // A null reply ends polling and keeps whatever prompts earlier rounds produced.
                val response = withContext(Dispatchers.IO) {
                    botApi.requestPrompts(reqCopy)
                } ?: break

                if (currentCursor.isNullOrEmpty()) {
                    val respId = response.recommendId
                    currentCursor = if (respId.isNullOrBlank()) null else respId
                }

                val parsed = toRecommendations(response) ?: break
                promptOptions = parsed

                if (response.stopPolling == true) {
                    break
                }

                // A missing or non-positive interval becomes 1000 ms, and any wait is capped at
                // 3000 ms, so a hint of 5000 waits 3000.
                val interval = response.nextPollIntervalMs?.takeIf { it > 0 } ?: 1000L
                delay(minOf(interval, 3000L))
            }
            return RecommendationResult(
                prompts = promptOptions,
                cursor = currentCursor
            )
        } finally {
            // Runs on return, exception and cancellation alike, so every fetch reports its
            // latency.
            val latency = SystemClock.uptimeMillis() - startMs
            CanvasTracker.track(context) {
                fetchRecommendCost(latency)
            }
        }
    }

    companion object {
        @JvmStatic
        fun toRecommendations(response: CanvasRecommendPromptResponse): List<PromptOption>? {
            // A missing status code counts as success; no suggestions gives an empty list, but
            // suggestions that are all filtered out give null, which stops polling.
            val code = response.statusCode ?: 0
            if (code != 0) return null

            val suggestions = response.suggestions ?: emptyList()
            val mapped = suggestions.map { it.toPromptSuggestion() }
            val filtered = PromptFilter.filter(mapped)
            if (mapped.isNotEmpty() && filtered.isEmpty()) return null
            return filtered
        }
    }
}
