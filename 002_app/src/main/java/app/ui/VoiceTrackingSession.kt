package app.ui

// ── VoiceTrackingSession.kt ──
data class VoiceTrackingSession(
    var enterMethod: String = "tap",
    var hasUsedLocker: Boolean = false,
    var totalDurationMs: Long = 0,
)
