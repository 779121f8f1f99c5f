/*
 * Values describing how a pick session ended: method, status and duration.
 */
package app.ui

data class PickExitInfo(
    val isFirstTry: Boolean,
    val isRepick: Boolean,
    val pickCount: Int,
    val exitMethod: String,
    val endStatus: String,
    val loadingType: String,
    val durationMs: Long
)
