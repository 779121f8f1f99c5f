package app.ui

/**
 * Bundles a generation attempt with the telemetry recorded for it.
 */
data class TrackedGenerationAttempt(
    val attempt: GenerationAttempt,
    val telemetry: GenerationTelemetry,
)
