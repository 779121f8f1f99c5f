/*
 * Failed audio outcome: an export failure reason plus optional stage metrics.
 */
package app.ui

data class FailedResult8(
    val reason: ExportFailureReason,
    override val metrics: AudioStageMetrics?,
) : MetricsProvider {
    override fun toString(): String = "Failure(reason=$reason, metrics=$metrics)"
}
