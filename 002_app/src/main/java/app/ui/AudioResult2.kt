/*
 * Successful audio outcome: the audio URI plus optional stage metrics.
 */
package app.ui

data class AudioResult2(
    val audioUri: String,
    override val metrics: AudioStageMetrics?,
) : MetricsProvider {
    override fun toString(): String = "Success(audioUri=$audioUri, metrics=$metrics)"
}
