/*
 * Times one generation request and reports its result to analytics once. The clock starts when the
 * object is built. A separate prepare time runs from the request's own start stamp, but only when
 * the upgraded gate and result reuse are both on. finish copies the current metrics into a
 * Snapshot and always tracks a generation_end event. It sends a second, detailed report only when
 * the upgraded path and the refresh flag are both enabled. Calls to finish after the first do
 * nothing, so coalesced and metrics must be set before it runs.
 */
package app.ui

import android.os.SystemClock

class GenerationTelemetry(
    val request: PovGenerationParameters,
) {
    /**
     * elapsedRealtime is a monotonic clock, so changes to the wall clock cannot skew any duration
     * measured from here.
     */
    private val startedAtMs = SystemClock.elapsedRealtime()
    private val performanceStartedAtMs = request.performanceStartedAtMs
    /**
     * Both conditions must hold; this flag decides whether a prepare duration is measured and
     * whether the detailed report can be sent.
     */
    private val upgraded = request.options.gateVariant == GateVariant.UPGRADED &&
        request.options.resultReuseEnabled
    /**
     * Taken once, at construction, as the gap between the request's start stamp and now; a
     * negative gap becomes 0, so start 1500 with now 1200 reports 0 rather than -300.
     */
    private val prepareDurationMs = if (upgraded) {
        val durationMs = SystemClock.elapsedRealtime() - performanceStartedAtMs
        if (durationMs >= 0) durationMs else 0L
    } else {
        0L
    }

    /**
     * Only this class can replace the reference; finish reports whatever value is current when it
     * is called.
     */
    var metrics = GenerationMetrics()
        private set
    var finished = false
        private set

    /**
     * Publicly writable and read only inside finish, so a value set after finish never reaches
     * either event.
     */
    var coalesced = false

    fun finish(result: GenerationResult) {
        // The first result wins: a later call, even with a different result, is dropped, so
        // nothing is reported twice.
        if (finished) return
        finished = true
        val currentMetrics = metrics
        // Every field is read from the single metrics reference captured above, so both events
        // report the same values.
        val snapshot = Snapshot(
            resultCacheHit = currentMetrics.resultCacheHit,
            frameUploadCacheHit = currentMetrics.frameUploadCacheHit,
            audioUploadCacheHit = currentMetrics.audioUploadCacheHit,
            frameTierCap = currentMetrics.frameTierCap,
            frameTierIntervalMs = currentMetrics.frameTierIntervalMs,
            totalFrameCount = currentMetrics.totalFrameCount,
            audioSourceClipCount = currentMetrics.audioSourceClipCount,
            hasAudioUri = currentMetrics.hasAudioUri,
            audioDegraded = currentMetrics.audioDegraded,
            audioDegradationPhase = currentMetrics.audioDegradationPhase,
            frameExtractionDurationMs = currentMetrics.frameExtractionDurationMs,
            audioProcessingDurationMs = currentMetrics.audioProcessingDurationMs,
            frameUploadDurationMs = currentMetrics.frameUploadDurationMs,
            audioUploadDurationMs = currentMetrics.audioUploadDurationMs,
            uploadCriticalPathDurationMs = currentMetrics.uploadCriticalPathDurationMs,
            requestBuildDurationMs = currentMetrics.requestBuildDurationMs,
            transportDurationMs = currentMetrics.transportDurationMs,
            responseParseDurationMs = currentMetrics.responseParseDurationMs,
            serverModelDurationMs = currentMetrics.serverModelDurationMs,
            serverTotalCostToken = currentMetrics.serverTotalCostToken,
            frameArchiveBytes = currentMetrics.frameArchiveBytes,
            audioFileBytes = currentMetrics.audioFileBytes,
            audioExportDurationMs = currentMetrics.audioExportDurationMs,
            frameUploadAuthorizationDurationMs = currentMetrics.frameUploadAuthorizationDurationMs,
            frameUploadTransferDurationMs = currentMetrics.frameUploadTransferDurationMs,
            audioUploadAuthorizationDurationMs = currentMetrics.audioUploadAuthorizationDurationMs,
            audioUploadTransferDurationMs = currentMetrics.audioUploadTransferDurationMs,
        )
        // Measured from this object's creation, clamped so that it never goes negative.
        val latencyMs = (SystemClock.elapsedRealtime() - startedAtMs).coerceAtLeast(0L)
        val failure = result as? Failure
        // As an expression this when must cover every result type; NoOpResult is reported as a
        // discarded generation.
        val outcome = when (result) {
            is Success -> Outcome.SUCCESS
            is Failure -> Outcome.FAILURE
            NoOpResult -> Outcome.DISCARDED
        }
        // The failure phase and category are null for success and discarded results.
        PovAnalytics.track(
            "generation_end",
            "outcome" to outcome,
            "failure_phase" to failure?.failure?.phase,
            "failure_category" to failure?.failure?.category,
            "coalesced" to coalesced,
            "result_cache_hit" to snapshot.resultCacheHit,
            "frame_cache_hit" to snapshot.frameUploadCacheHit,
            "audio_cache_hit" to snapshot.audioUploadCacheHit,
            "audio_degraded" to snapshot.audioDegraded,
            "has_audio" to snapshot.hasAudioUri,
            "frame_count" to snapshot.totalFrameCount,
            "frame_extraction_ms" to snapshot.frameExtractionDurationMs,
            "audio_processing_ms" to snapshot.audioProcessingDurationMs,
            "server_model_ms" to snapshot.serverModelDurationMs,
            "server_wait_ms" to snapshot.transportDurationMs,
            "duration_ms" to latencyMs,
        )
        // Measured from the request's start rather than from construction, so it includes prepare
        // time; for example, request start 1000, construction 1300 and finish 4300 give 3300 here
        // against 3000 for duration_ms.
        val upgradedLatencyMs = (SystemClock.elapsedRealtime() - performanceStartedAtMs).coerceAtLeast(0L)
        if (upgraded && AiTextPovRefreshFlag.isEnabled()) {
            val assetTypes = request.container.assets.map { asset -> asset.type }
            // Every asset that is not an image counts as video, so 5 assets with 2 images report
            // video_count 3.
            val inputImageCount = assetTypes.count { it == AssetType.IMAGE }
            // 0 for success, 1 for a failed or discarded generation
            val status = when (result) {
                is Success -> 0
                is Failure, NoOpResult -> 1
            }
            PovReporter.report(
                eventName = "generate_ai_text_pov",
                properties = mapOf(
                    "status" to status,
                    "trigger" to request.trigger.wireValue,
                    "duration_total" to upgradedLatencyMs,
                    "duration_prepare" to prepareDurationMs,
                    "duration_upload" to snapshot.uploadCriticalPathDurationMs,
                    "duration_frame_extraction" to snapshot.frameExtractionDurationMs,
                    "duration_audio_extraction" to snapshot.audioProcessingDurationMs,
                    "duration_frame_upload" to snapshot.frameUploadDurationMs,
                    "duration_audio_upload" to snapshot.audioUploadDurationMs,
                    "duration_request_build" to snapshot.requestBuildDurationMs,
                    "duration_transport" to snapshot.transportDurationMs,
                    "duration_response_parse" to snapshot.responseParseDurationMs,
                    "mock_used" to (request.mode == GenerationMode.DETERMINISTIC_MOCK),
                    "coalesced_attach" to coalesced,
                    "result_cache_hit" to snapshot.resultCacheHit,
                    "frame_upload_cache_hit" to snapshot.frameUploadCacheHit,
                    "audio_upload_cache_hit" to snapshot.audioUploadCacheHit,
                    "asset_count" to assetTypes.size,
                    "image_count" to inputImageCount,
                    "video_count" to (assetTypes.size - inputImageCount).coerceAtLeast(0),
                    "audio_degraded" to snapshot.audioDegraded,
                ) + buildMap<String, Any> {
                    // Null counts are left out of the map instead of being sent as null values.
                    snapshot.totalFrameCount?.let { put("total_frame_count", it) }
                    snapshot.audioSourceClipCount?.let { put("audio_source_clip_count", it) }
                    when (result) {
                        is Failure -> {
                            put("error_phase", result.failure.phase.wireValue)
                            put("error_category", result.failure.category.wireValue)
                        }
                        // A discarded result is reported with a lifecycle stale-completion error,
                        // consistent with its status of 1.
                        NoOpResult -> {
                            put("error_phase", FailurePhase.LIFECYCLE.wireValue)
                            put("error_category", FailureCategory.LIFECYCLE_STALE_COMPLETION.wireValue)
                        }
                        is Success -> Unit
                    }
                },
                allowedKeys = PovReporter.allowedKeys,
            )
        }
    }
}
