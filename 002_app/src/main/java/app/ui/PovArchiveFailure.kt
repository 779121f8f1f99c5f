package app.ui

/**
 * Archive upload failed with code.
 */
data class PovArchiveFailure(
    val reason: ArchiveErrorCode,
    override val metrics: FrameStageMetrics?,
) : MetricsReporter4 {
    /**
     * Prints metrics=null when the archive was rejected before any upload.
     */
    override fun toString(): String = "Failure(reason=$reason, metrics=$metrics)"
}
