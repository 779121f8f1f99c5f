/*
 * Successful frame outcome: the frame URI plus optional frame-stage metrics.
 */
package app.ui

data class FrameResult(
    val frameUri: String,
    override val metrics: FrameStageMetrics?,
) : MetricsReporter4 {
    override fun toString(): String = "Success(frameUri=$frameUri, metrics=$metrics)"
}
