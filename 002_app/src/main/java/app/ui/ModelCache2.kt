/*
 * Immutable snapshot of one pre-generation entry: its state, the result file and color, progress,
 * request, and start time in elapsedRealtime milliseconds.
 */
package app.ui

internal data class ModelCache2(
    @JvmField val state: PreGenState,
    @JvmField val filePath: String? = null,
    @JvmField val dominantColor: Int = 0,
    @JvmField val progress: Int = 0,
    @JvmField val config: ForwardRequest? = null,
    @JvmField val startTime: Long = 0L
) {
    override fun toString(): String {
        return "ModelCache(state=$state, filePath=$filePath, dominantColor=$dominantColor, progress=$progress, config=$config, startTime=$startTime)"
    }
}
