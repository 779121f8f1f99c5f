/*
 * Holds one AI self suggestion: task and style ids, display URLs, creation time and a nullable
 * status.
 */
package app.ui

data class AiSelfResult(
    val taskId: String,
    val styleId: String,
    val styleName: String,
    val childStyleId: String,
    val anchorIconUrl: String,
    val remoteUrl: String,
    val createTimeMs: Long,
    val status: Int?,
) {
}
