package app.ui

// ── SendPayload.kt ──
data class SendPayload(
    val fakeId: String,
    val wavFilePath: String,
    val durationMs: Long,
    val waveformData: List<Float>,
    val enterMethod: String,
    val hasUsedLocker: Boolean,
    val totalDurationMs: Long,
)
