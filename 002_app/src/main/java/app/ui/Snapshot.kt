/*
 * Immutable copy of one generation's metrics, built by GenerationTelemetry.finish so that both of
 * its reports read fixed values. The booleans record cache hits and audio state, and the Long
 * durations are in milliseconds. Nullable fields may be absent; null frame and clip counts are
 * left out of the detailed report.
 */
package app.ui

data class Snapshot(
    val resultCacheHit: Boolean,
    val frameUploadCacheHit: Boolean,
    val audioUploadCacheHit: Boolean,
    val frameTierCap: Int?,
    val frameTierIntervalMs: Int?,
    val totalFrameCount: Int?,
    val audioSourceClipCount: Int?,
    val hasAudioUri: Boolean,
    val audioDegraded: Boolean,
    val audioDegradationPhase: FailurePhase?,
    val frameExtractionDurationMs: Long,
    val audioProcessingDurationMs: Long,
    val frameUploadDurationMs: Long,
    val audioUploadDurationMs: Long,
    val uploadCriticalPathDurationMs: Long,
    val requestBuildDurationMs: Long,
    val transportDurationMs: Long,
    val responseParseDurationMs: Long,
    val serverModelDurationMs: Long?,
    val serverTotalCostToken: Long?,
    val frameArchiveBytes: Long?,
    val audioFileBytes: Long?,
    val audioExportDurationMs: Long?,
    val frameUploadAuthorizationDurationMs: Long?,
    val frameUploadTransferDurationMs: Long?,
    val audioUploadAuthorizationDurationMs: Long?,
    val audioUploadTransferDurationMs: Long?,
)
