/*
 * Total open time in ms, plus two optional phase durations that may be null.
 */
package app.ui

data class CanvasEditorOpenPerfSnapshot(
    val durationMs: Long,
    val editorProfileDurationMs: Long?,
    val recommendDurationMs: Long?,
)
