/*
 * Produces one generation result, first from the orchestrator's result cache and otherwise by
 * running frame and audio extraction concurrently on the IO dispatcher and then requesting
 * recommendations. Frame failure ends the run early; a payload that is no longer current yields a
 * stale result before any transport. The elapsed media stage time is added to metrics exactly once
 * on every exit path.
 */
package app.ui

import android.os.SystemClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.supervisorScope

/**
 * Runs one generation: returns the cached result when there is one, otherwise resolves
 * frames and audio in parallel and then requests recommendations.
 */
internal suspend fun executeGeneration(
    metrics: MutableMetrics,
    orchestrator: PovGenerationOrchestrator,
    request: GenerationRequest,
    params: PovGenerationParameters,
    payload: PovUploadTask,
): GenerationResult {
    // A cache hit skips all media work and marks the result as coming from cache.
    val cachedResult = orchestrator.resultCache.get(request.fingerprint)
    if (cachedResult != null) {
        metrics.cacheHit = true
        return SuccessResult(
            result = cachedResult,
            fingerprint = request.fingerprint,
            options = ExecutionOptions2(
                fromCache = true,
                partial = false,
                openedWithReadyPanel = false,
            ),
        )
    }

    // Under supervisorScope a failing child does not cancel its sibling; its exception surfaces at
    // await instead.
    return supervisorScope {
        PovAnalytics.logStage("upload_pipeline_start")
        val mediaStartMs = SystemClock.elapsedRealtime()
        val frameDeferred = async(Dispatchers.IO) {
            orchestrator.extractFrames(params, request, metrics)
        }
        val audioDeferred = async(Dispatchers.IO) {
            orchestrator.extractAudio(params, request, metrics)
        }

        // Set once the media stage time has been recorded, so the finally block does not record it again.
        var mediaStageMeasured = false
        try {
            val frameResult = frameDeferred.await()
            if (frameResult is FailureResult6) {
                PovAnalytics.logStage("frame_resolved", "result" to frameResult.reason)
                // The scope waits for all children before returning, so audio is cancelled here
                // rather than left running to completion.
                audioDeferred.cancelAndJoin()
                metrics.uploadTimeMs += MutableMetrics.elapsedSince(mediaStartMs)
                mediaStageMeasured = true
                return@supervisorScope Failure5(frameResult.reason)
            }

            // Any frame result other than FailureResult6 or UploadSuccess2 throws
            // ClassCastException here.
            val successFrame = frameResult as UploadSuccess2
            PovAnalytics.logStage(
                "frame_resolved",
                "result" to ResultStatus4.SUCCESS,
                "cache_hit" to successFrame.cacheHit,
            )

            val audioResult = audioDeferred.await()
            // Measured after both awaits, so the time spans from launch until the slower of frame
            // and audio finishes.
            metrics.uploadTimeMs += MutableMetrics.elapsedSince(mediaStartMs)
            mediaStageMeasured = true
            PovAnalytics.logStage(
                "audio_resolved",
                "has_upload" to (audioResult.upload != null),
                "cache_hit" to audioResult.cacheHit,
            )

            // Throws CancellationException if the scope was cancelled while waiting.
            ensureActive()
            if (!orchestrator.ensureGenerationCurrent(payload, GuardStage.BEFORE_TRANSPORT)) {
                return@supervisorScope StaleGenerationResult
            }

            orchestrator.requestRecommendations(
                params = params,
                request = request,
                frame = successFrame,
                audio = audioResult,
                payload = payload,
                metrics = metrics,
            )
        } finally {
            // Covers exceptions and cancellation from either await, so time is still recorded.
            if (!mediaStageMeasured) {
                metrics.uploadTimeMs += MutableMetrics.elapsedSince(mediaStartMs)
            }
        }
    }
}
