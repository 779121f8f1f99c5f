package app.ui

/**
 * Generic upload failure with code.
 */
data class PovUploadFailure(
    val reason: UploadErrorCode,
    val metrics: FrameStageMetrics,
) : PovMarker {
    /**
     * Same "Failure(...)" label as PovArchiveFailure, so logs don't reveal which type.
     */
    override fun toString(): String = "Failure(reason=$reason, metrics=$metrics)"
}
